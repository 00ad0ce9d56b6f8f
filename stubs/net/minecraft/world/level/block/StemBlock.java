// Stand-in for Minecraft's StemBlock, for running this mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class StemBlock extends BushBlock {
    public StemBlock() {
        super(BlockStateProperties.AGE_7);
    }
}
