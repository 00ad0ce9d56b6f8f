// Stand-in for Minecraft's RecipeType, for running this mod here.
package net.minecraft.world.item.crafting;

public final class RecipeType<T> {
}
