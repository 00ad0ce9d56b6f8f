// Stand-in for Minecraft's Stats, for running this mod here.
package net.minecraft.stats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * These stat types wrap no registry, unlike the game's.
 */
public class Stats {
    public static final StatType<ResourceLocation> CUSTOM = register("custom");
    public static final StatType<Item> ITEM_USED = register("used");

    private static <T> StatType<T> register(String name) {
        return Registry.register(BuiltInRegistries.STAT_TYPE, ResourceLocation.withDefaultNamespace(name), new StatType<>());
    }
}
