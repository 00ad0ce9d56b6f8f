// Stand-in for Minecraft's CustomRecipe, for running this mod here.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    private final CraftingBookCategory category;

    public CustomRecipe(CraftingBookCategory category) {
        this.category = category;
    }

    public CraftingBookCategory category() {
        return category;
    }

    public abstract boolean matches(CraftingInput input, Level level);

    public abstract ItemStack assemble(CraftingInput input, HolderLookup.Provider registries);

    public abstract RecipeSerializer<? extends CustomRecipe> getSerializer();

    public abstract RecipeBookCategory recipeBookCategory();

    public static class Serializer<T extends CustomRecipe> implements RecipeSerializer<T> {
        private final Factory<T> factory;

        public Serializer(Factory<T> factory) {
            this.factory = factory;
        }

        // the recipe file's category, misc when it names none
        @Override
        public T fromJson(JsonObject json) {
            // The game decodes this category through its recipe codecs; here the name is
            // upper-cased for valueOf, so an unknown name throws IllegalArgumentException.
            return factory.create(json.has("category") ? CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase()) : CraftingBookCategory.MISC);
        }

        @FunctionalInterface
        public interface Factory<T extends CustomRecipe> {
            T create(CraftingBookCategory category);
        }
    }
}
