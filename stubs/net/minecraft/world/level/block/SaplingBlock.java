// Stand-in for Minecraft's SaplingBlock, for running this mod here.
package net.minecraft.world.level.block;

public class SaplingBlock extends BushBlock {
}
