// Stand-in for Minecraft's DoublePlantBlock, for running this mod here: a plant of a lower and an upper half.
package net.minecraft.world.level.block;

import java.util.stream.Stream;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class DoublePlantBlock extends BushBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public DoublePlantBlock(Property<?>... properties) {
        super(Stream.concat(Stream.of(HALF), Stream.of(properties)).toArray(Property<?>[]::new));
    }
}
