// Stand-in for Minecraft's RuleTest: a test on a block state.
package net.minecraft.world.level.levelgen.structure.templatesystem;


public abstract class RuleTest {
}
