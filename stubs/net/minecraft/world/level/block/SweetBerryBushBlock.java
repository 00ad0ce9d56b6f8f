// Stand-in for Minecraft's SweetBerryBushBlock, for running this mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class SweetBerryBushBlock extends BushBlock {
    public static final int MAX_AGE = 3;

    public SweetBerryBushBlock() {
        super(BlockStateProperties.AGE_3);
    }
}
