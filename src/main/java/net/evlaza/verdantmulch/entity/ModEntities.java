/*
 * Registers the mod's single entity type through a NeoForge deferred register under the
 * "verdantmulch" namespace. The register method must be given the mod event bus so the deferred
 * entry is created during registration.
 */
package net.evlaza.verdantmulch.entity;

import net.evlaza.verdantmulch.entity.custom.MulchEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "verdantmulch");

    /**
     * Builds a flat 1 by 1/16 block entity in the MISC category. The maximal update interval means
     * position updates are effectively never resent once the entity has spawned.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MulchEntity>> MULCH_ENTITY = ENTITIES.register("mulch_block",
            () -> EntityType.Builder.<MulchEntity>of(MulchEntity::new, MobCategory.MISC)
                    .sized(1f, 0.0625f)
                    .clientTrackingRange(10)
                    .updateInterval(Integer.MAX_VALUE)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("verdantmulch", "mulch_block"))));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
