// Stand-in for Minecraft's LiquidBlockContainer, for running this mod here.
package net.minecraft.world.level.block;

public interface LiquidBlockContainer {
}
