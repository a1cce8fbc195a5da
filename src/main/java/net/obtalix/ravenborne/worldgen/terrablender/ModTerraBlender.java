/*
 * Hooks the mod into TerraBlender: initRegion registers a RavenborneRegion with id
 * ravenborne:overworld and the value 1, and initSurfaceRules adds the rules from
 * RavenborneSurfaceRules.makeRules to the overworld category under the ravenborne namespace.
 */
package net.obtalix.ravenborne.worldgen.terrablender;

import net.obtalix.ravenborne.worldgen.terrablender.surface.RavenborneSurfaceRules;
import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

public class ModTerraBlender {

    public static void initRegion() {
        Regions.register(new RavenborneRegion(ResourceLocation.fromNamespaceAndPath("ravenborne", "overworld"),1));
    }

    public static void initSurfaceRules(){
        SurfaceRuleManager.addSurfaceRules(
                SurfaceRuleManager.RuleCategory.OVERWORLD,
                "ravenborne",
                RavenborneSurfaceRules.makeRules()
        );
    }
}
