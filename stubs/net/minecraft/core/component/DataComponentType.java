// Stand-in for Minecraft's DataComponentType, for running this mod here.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
