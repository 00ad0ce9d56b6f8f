// Stand-in for Minecraft's RecipeSerializer, for running this mod here: builds a recipe from its file.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

public interface RecipeSerializer<T extends CustomRecipe> {
    T fromJson(JsonObject json);
}
