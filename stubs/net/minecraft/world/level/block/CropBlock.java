// Stand-in for Minecraft's CropBlock, for running this mod here: ripe, it drops its produce and a seed.
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends BushBlock {
    public static final int MAX_AGE = 7;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
    private final IntegerProperty age;
    private final String produce, seed;

    public CropBlock(String produce, String seed) {
        this(BlockStateProperties.AGE_7, produce, seed);
    }

    protected CropBlock(IntegerProperty age, String produce, String seed) {
        super(age);
        this.age = age;
        this.produce = produce;
        this.seed = seed;
    }

    public int getMaxAge() {
        return Collections.max(age.getPossibleValues());
    }

    @Override
    protected List<ItemStack> getDrops(BlockState state) {
        ItemStack seeds = stack(seed);
        // Drops here are fixed at one produce and one seed; Minecraft's crop loot tables roll
        // extra seeds or produce at random.
        return state.getValue(age) >= getMaxAge() ? List.of(stack(produce), seeds) : List.of(seeds);
    }

    private static ItemStack stack(String item) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.withDefaultNamespace(item)));
    }
}
