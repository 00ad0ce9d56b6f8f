// Stand-in for Minecraft's RenderShape, for running this mod here.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
