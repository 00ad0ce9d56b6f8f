// Stand-in for Minecraft's RecipeBookCategories, for running this mod here.
package net.minecraft.world.item.crafting;

public class RecipeBookCategories {
    public static final RecipeBookCategory CRAFTING_MISC = new RecipeBookCategory();
}
