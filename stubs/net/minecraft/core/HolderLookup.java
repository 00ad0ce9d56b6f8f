// Stand-in for Minecraft's HolderLookup, for running this mod here.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
