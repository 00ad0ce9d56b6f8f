// Stand-in for Minecraft's RecipeBookCategory, for running this mod here.
package net.minecraft.world.item.crafting;

public final class RecipeBookCategory {
}
