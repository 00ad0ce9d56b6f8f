/*
 * Mod entry point: NeoForge constructs it with the mod event bus, and the constructor passes that
 * bus to each of the mod's registers so that their entries are created when registration runs.
 */
package net.evlaza.verdantmulch;

import net.evlaza.verdantmulch.entity.ModEntities;
import net.evlaza.verdantmulch.item.ModItems;
import net.evlaza.verdantmulch.item.crafting.ModRecipes;
import net.evlaza.verdantmulch.stats.ModStats;
import net.evlaza.verdantmulch.util.ModSoundEvents;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("verdantmulch")
public class VerdantMulch {

    public VerdantMulch(IEventBus modEventBus) {
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModSoundEvents.register(modEventBus);
        ModStats.register(modEventBus);
    }

}
