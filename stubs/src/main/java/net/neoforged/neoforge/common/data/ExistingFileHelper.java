// Stand-in for NeoForge's ExistingFileHelper: checks nothing (the stand-in host holds no resource packs).
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
