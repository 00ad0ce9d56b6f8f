// Stand-in for Minecraft's ComposterBlock, for running this mod here: the composting chance of each item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class ComposterBlock {
    /**
     * Only these ten items can be composted here, and any other item gives 0 from getValue; the
     * game's table lists many more.
     */
    public static final Map<ItemLike, Float> COMPOSTABLES = new HashMap<>(Map.of(
            Items.WHEAT_SEEDS, 0.3f, Items.SWEET_BERRIES, 0.3f, Items.TORCHFLOWER_SEEDS, 0.3f, Items.PITCHER_POD, 0.3f,
            Items.WHEAT, 0.65f, Items.CARROT, 0.65f, Items.PUMPKIN, 0.65f, Items.MELON, 0.65f,
            Items.BREAD, 0.85f, Items.PUMPKIN_PIE, 1.0f));

    public static float getValue(ItemStack stack) {
        return COMPOSTABLES.getOrDefault(stack.getItem(), 0f);
    }
}
