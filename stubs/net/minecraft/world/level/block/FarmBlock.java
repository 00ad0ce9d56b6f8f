// Stand-in for Minecraft's FarmBlock, for running this mod here: 15/16 high, survives while no solid block is above.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FarmBlock extends Block {
    public static final IntegerProperty MOISTURE = BlockStateProperties.MOISTURE;

    public FarmBlock() {
        super(box(0, 0, 0, 16, 15, 16), MOISTURE);
    }

    @Override
    public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        return !level.getBlockState(pos.above()).isSolidRender();
    }
}
