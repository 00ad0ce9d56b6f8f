// Stand-in for NeoForge's EntityAttributeCreationEvent, for running this mod here.
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.Event;

public class EntityAttributeCreationEvent extends Event {
}
