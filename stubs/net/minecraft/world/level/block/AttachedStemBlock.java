// Stand-in for Minecraft's AttachedStemBlock, for running this mod here: a stem facing its fruit.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class AttachedStemBlock extends BushBlock {
    public AttachedStemBlock() {
        super(BlockStateProperties.HORIZONTAL_FACING);
    }
}
