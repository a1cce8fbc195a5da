// Stand-in for Minecraft's SyncedDataHolder: what owns a SynchedEntityData.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
}
