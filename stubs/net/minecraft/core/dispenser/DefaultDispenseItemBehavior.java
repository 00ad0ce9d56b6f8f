// Stand-in for Minecraft's DefaultDispenseItemBehavior, for running this mod here.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

public abstract class DefaultDispenseItemBehavior {
    /**
     * Only runs execute, unlike Minecraft, which also plays the dispense sound and animation.
     */
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        return execute(source, stack);
    }

    protected abstract ItemStack execute(BlockSource source, ItemStack stack);
}
