// Stand-in for Minecraft's InteractionResult, for running this mod here.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL, PASS
}
