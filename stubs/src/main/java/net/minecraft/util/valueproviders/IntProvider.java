// Stand-in for Minecraft's IntProvider: an int drawn from a distribution.
package net.minecraft.util.valueproviders;


public abstract class IntProvider {
}
