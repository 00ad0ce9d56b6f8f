/*
 * Declares the item registry for the "verdantmulch" namespace with one mulch item that stacks to
 * 32, registered under MulchItem.ITEM_NAME, and attaches that registry to the mod event bus when
 * register is called.
 */
package net.evlaza.verdantmulch.item;

import net.evlaza.verdantmulch.item.custom.MulchItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("verdantmulch");

    public static final DeferredItem<Item> MULCH = ITEMS.registerItem(MulchItem.ITEM_NAME, MulchItem::new, new Item.Properties().stacksTo(32));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
