// Stand-in for Minecraft's DoubleBlockHalf, for running this mod here.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
    LOWER, UPPER
}
