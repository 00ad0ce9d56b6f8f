// Stand-in for Minecraft's DispenserBlock, for running this mod here: the dispense behaviour of each item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DispenserBlock extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
    private static final Map<Item, DefaultDispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    public DispenserBlock() {
        super(box(0, 0, 0, 16, 16, 16), FACING);
    }

    public static void registerBehavior(ItemLike item, DefaultDispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item.asItem(), behavior);
    }

    public static DefaultDispenseItemBehavior getDispenseMethod(ItemStack stack) {
        // An unregistered item gives null here; Minecraft falls back to the default behaviour,
        // which throws the item out.
        return DISPENSER_REGISTRY.get(stack.getItem());
    }
}
