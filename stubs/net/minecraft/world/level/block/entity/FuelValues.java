// Stand-in for Minecraft's FuelValues, for running this mod here: each item says how long it burns.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public class FuelValues {
    public int burnDuration(ItemStack stack) {
        return stack.getItem().getBurnTime(stack, null, this);
    }
}
