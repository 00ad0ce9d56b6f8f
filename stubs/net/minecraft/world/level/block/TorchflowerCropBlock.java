// Stand-in for Minecraft's TorchflowerCropBlock, for running this mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class TorchflowerCropBlock extends CropBlock {
    public static final int MAX_AGE = 2;

    public TorchflowerCropBlock() {
        super(BlockStateProperties.AGE_2, "torchflower", "torchflower_seeds");
    }
}
