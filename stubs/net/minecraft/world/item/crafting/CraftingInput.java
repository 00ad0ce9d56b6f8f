// Stand-in for Minecraft's CraftingInput, for running this mod here: the stacks of a grid, row by row.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record CraftingInput(List<ItemStack> items) {
    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        // Keeps empty edge rows and columns, which Minecraft trims off.
        return new CraftingInput(List.copyOf(items.subList(0, width * height)));
    }

    public int size() {
        return items.size();
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }
}
