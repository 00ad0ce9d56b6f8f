// Stand-in for Minecraft's BushBlock, the common base of the plant blocks, for running this mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class BushBlock extends Block {
    public BushBlock(Property<?>... properties) {
        super(box(2, 0, 2, 14, 13, 14), properties);
    }
}
