// Stand-in for Minecraft's FlowerBlock, for running this mod here.
package net.minecraft.world.level.block;

public class FlowerBlock extends BushBlock {
}
