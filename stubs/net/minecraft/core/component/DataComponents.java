// Stand-in for Minecraft's DataComponents, for running this mod here.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public class DataComponents {
    public static final DataComponentType<CustomData> ENTITY_DATA = new DataComponentType<>();
}
