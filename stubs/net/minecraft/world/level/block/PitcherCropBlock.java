// Stand-in for Minecraft's PitcherCropBlock, for running this mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class PitcherCropBlock extends DoublePlantBlock {
    public static final int MAX_AGE = 4;

    public PitcherCropBlock() {
        super(BlockStateProperties.AGE_4);
    }
}
