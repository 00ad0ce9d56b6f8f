// Stand-in for Minecraft's BuiltInRegistries, for running this mod here.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.stats.StatType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;

/**
 * Holds only seven registries; the entity type registry gets no default key here, while the game's
 * defaults to the pig.
 */
public class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")), null);
    public static final Registry<Block> BLOCK = registry(Registries.BLOCK, "air");
    public static final Registry<Item> ITEM = registry(Registries.ITEM, "air");
    public static final Registry<EntityType<?>> ENTITY_TYPE = registry(Registries.ENTITY_TYPE, null);
    public static final Registry<SoundEvent> SOUND_EVENT = registry(Registries.SOUND_EVENT, null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = registry(Registries.RECIPE_SERIALIZER, null);
    public static final Registry<StatType<?>> STAT_TYPE = registry(Registries.STAT_TYPE, null);
    public static final Registry<ResourceLocation> CUSTOM_STAT = registry(Registries.CUSTOM_STAT, null);

    private static <T> Registry<T> registry(ResourceKey<Registry<T>> key, String defaultPath) {
        return Registry.register(REGISTRY, key.location(), new Registry<>(key, defaultPath == null ? null : ResourceLocation.withDefaultNamespace(defaultPath)));
    }
}
