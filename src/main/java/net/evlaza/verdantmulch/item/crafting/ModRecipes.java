/*
 * Registers two recipe serializers in the "verdantmulch" namespace, one for the poor mulch recipe
 * and one for the rich one, and attaches them to the mod event bus through register. Each recipe
 * class returns its own holder from getSerializer, so that holder resolves only once this register
 * has run during mod setup.
 */
package net.evlaza.verdantmulch.item.crafting;

import net.evlaza.verdantmulch.item.crafting.custom.MulchPoorRecipe;
import net.evlaza.verdantmulch.item.crafting.custom.MulchRichRecipe;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> DYNAMIC_RECIPES = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "verdantmulch");

    /**
     * CustomRecipe.Serializer rebuilds the recipe from just its crafting book category, which is
     * why both recipe constructors take that single argument and all matching logic sits in the
     * recipe classes.
     */
    public static final DeferredHolder<RecipeSerializer<?>, CustomRecipe.Serializer<MulchPoorRecipe>> DYNAMIC_RECIPE_MULCH_POOR = DYNAMIC_RECIPES.register("crafting_dynamic_mulch_poor", () -> new CustomRecipe.Serializer<>(MulchPoorRecipe::new));
    public static final DeferredHolder<RecipeSerializer<?>, CustomRecipe.Serializer<MulchRichRecipe>> DYNAMIC_RECIPE_MULCH_RICH = DYNAMIC_RECIPES.register("crafting_dynamic_mulch_rich", () -> new CustomRecipe.Serializer<>(MulchRichRecipe::new));

    public static void register(IEventBus eventBus) {
        DYNAMIC_RECIPES.register(eventBus);
    }

}
