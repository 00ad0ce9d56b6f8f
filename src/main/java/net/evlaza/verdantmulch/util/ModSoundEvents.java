/*
 * Declares the mulch placement sound in a deferred sound-event register. Calling register attaches
 * it to the given event bus, after which MULCH_PLACED resolves to the registered event.
 */
package net.evlaza.verdantmulch.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "verdantmulch");

    /**
     * A variable-range event takes its hearing distance from the volume it is played at, not from
     * a fixed range.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MULCH_PLACED = SOUND_EVENTS.register("mulch_placed",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("verdantmulch", "mulch_placed")));

    public static void register(IEventBus eventbus) {
        SOUND_EVENTS.register(eventbus);
    }
}
