/*
 * Defines a shapeless-style custom crafting recipe that turns a full 3x3 grid of low-value
 * compostables around a central bone meal into one mulch. The game calls matches on each grid
 * change and assemble for the result; getSerializer ties the class back to the serializer holder
 * registered in ModRecipes. Vanilla items are judged by a tag, and items from other mods are
 * judged by their compost chance, so modded compostables work without being tagged.
 */
package net.evlaza.verdantmulch.item.crafting.custom;

import javax.annotation.ParametersAreNonnullByDefault;

import net.evlaza.verdantmulch.item.ModItems;
import net.evlaza.verdantmulch.item.crafting.ModRecipes;
import net.evlaza.verdantmulch.util.ModTags;
import net.evlaza.verdantmulch.util.ModUtils;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class MulchPoorRecipe extends CustomRecipe {

    public MulchPoorRecipe(CraftingBookCategory pCategory) {
        super(pCategory);
    }

    @Override
    public @NotNull RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return ModRecipes.DYNAMIC_RECIPE_MULCH_POOR.get();
    }

    @Override
    public @NotNull RecipeBookCategory recipeBookCategory() {
        return RecipeBookCategories.CRAFTING_MISC;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        int invSize = input.size();
        // Only a 3x3 grid can match, which rules out the 2x2 inventory grid; the center slot must
        // hold bone meal.
        if (invSize != 9 || input.getItem(ModUtils.CRAFTING_GRID_3X3_CENTER).getItem() != Items.BONE_MEAL) {
            return false;
        }
        // every slot around the central bone meal must hold a poor compostable
        for (int i = 0; i < invSize; i++) {
            if (i == ModUtils.CRAFTING_GRID_3X3_CENTER) {
                continue;
            }
            // The key check is a substring test, so any item whose key contains "minecraft"
            // anywhere is judged by the tag instead of by its compost chance.
            if (ModUtils.getItemKey(input.getItem(i)).contains("minecraft")) {
                if (!input.getItem(i).is(ModTags.CollectedItems.TAG_COMPOSTABLE_POOR)) {
                    return false;
                }
            } else {
                // A non-vanilla item is accepted only when 0 < chance < 0.85: a chance of 0.3
                // passes, while 0 (not compostable) or 0.85 and above are rejected, leaving those
                // higher values to the rich recipe.
                float chance = ModUtils.getCompostChance(input.getItem(i));
                if (chance == 0f || chance >= 0.85f) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public @NotNull ItemStack assemble(CraftingInput pCraftingContainer, HolderLookup.@NotNull Provider pRegistries) {
        // The result is always one mulch, whatever the eight surrounding items are.
        return new ItemStack(ModItems.MULCH.get(), 1);
    }

}
