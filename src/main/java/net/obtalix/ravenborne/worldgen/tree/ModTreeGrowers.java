/*
 * Defines the tree grower named ravenborne:elriche, which grows only the ELRICHE_KEY configured
 * feature, with no mega or flowering variant.
 */
package net.obtalix.ravenborne.worldgen.tree;

import java.util.Optional;

import net.obtalix.ravenborne.worldgen.ModConfiguredFeatures;
import net.minecraft.world.level.block.grower.TreeGrower;

public class ModTreeGrowers {
    public static final TreeGrower ELRICHE = new TreeGrower(
            "ravenborne:elriche",
            Optional.empty(),
            Optional.of(ModConfiguredFeatures.ELRICHE_KEY),
            Optional.empty()
    );
}
