// Stand-in for Minecraft's TallGrassBlock, for running this mod here.
package net.minecraft.world.level.block;

public class TallGrassBlock extends BushBlock {
}
