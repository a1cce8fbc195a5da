/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package net.obtalix.ravenborne.worldgen.tree;

public class ThickElricheTrunkPlacer {
}
