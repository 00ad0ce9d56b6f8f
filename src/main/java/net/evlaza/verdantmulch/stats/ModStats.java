/*
 * Registers this mod's stat types through a deferred register, plus one custom statistic keyed by
 * CROP_AUTO_HARVESTED. Call register once with the mod event bus: it attaches the deferred
 * register and adds a RegisterEvent listener. That listener runs for every registry but acts only
 * on the custom-stat registry, where it first adds the location and then creates the matching Stat
 * entry.
 */
package net.evlaza.verdantmulch.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.StatType;
import net.minecraft.stats.Stats;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.jetbrains.annotations.NotNull;

public class ModStats {
    public static final DeferredRegister<StatType<?>> STATS =
            DeferredRegister.create(Registries.STAT_TYPE, "verdantmulch");
    /**
     * The location is both key and value in the custom-stat registry, as vanilla custom stats are
     * stored.
     */
    public static final ResourceLocation CROP_AUTO_HARVESTED =
            ResourceLocation.fromNamespaceAndPath("verdantmulch", "mulch_auto_harvests");

    public static void register(IEventBus eventBus) {
        STATS.register(eventBus);
        eventBus.addListener(ModStats::registerCustomStats);
    }

    private static void registerCustomStats(@NotNull RegisterEvent event) {
        // RegisterEvent fires once for each registry, so without this check the stat would be
        // registered during unrelated registries' events.
        if (event.getRegistryKey() == Registries.CUSTOM_STAT) {
            // Register the stat location into the core stat registry
            Registry.register(BuiltInRegistries.CUSTOM_STAT, CROP_AUTO_HARVESTED, CROP_AUTO_HARVESTED);

            // Create the stat entry via Stats.CUSTOM with the default formatter
            Stats.CUSTOM.get(CROP_AUTO_HARVESTED, StatFormatter.DEFAULT);
        }
    }
}
