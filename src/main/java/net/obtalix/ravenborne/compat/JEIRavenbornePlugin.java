/*
 * Declares an empty public class with no fields or methods.
 */
package net.obtalix.ravenborne.compat;

public class JEIRavenbornePlugin {
}
