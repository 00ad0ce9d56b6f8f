// Stand-in for Minecraft's SynchedEntityData, for running this mod here (nothing is synced without a network).
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
    }
}
