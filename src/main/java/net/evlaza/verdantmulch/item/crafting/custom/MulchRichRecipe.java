/*
 * Defines a custom crafting recipe that turns a plus shape of high-value compostables around a
 * central bone meal into four mulch. Matching needs a full 3x3 grid with bone meal in the center,
 * all four corners empty, and each of the four edge slots holding a rich compostable. As with the
 * poor recipe, vanilla items are checked against a tag and items from other mods against their
 * compost chance, and getSerializer points back to the holder registered in ModRecipes.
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
public class MulchRichRecipe extends CustomRecipe {

    public MulchRichRecipe(CraftingBookCategory pCategory) {
        super(pCategory);
    }

    @Override
    public @NotNull RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return ModRecipes.DYNAMIC_RECIPE_MULCH_RICH.get();
    }

    @Override
    public @NotNull RecipeBookCategory recipeBookCategory() {
        return RecipeBookCategories.CRAFTING_MISC;
    }

    @Override
    public boolean matches(CraftingInput input, @NotNull Level level) {
        int invSize = input.size();
        // Fails early unless the grid is 3x3 and its center holds bone meal, so the slot loop
        // below always sees nine slots.
        if (invSize != 9 || input.getItem(ModUtils.CRAFTING_GRID_3X3_CENTER).getItem() != Items.BONE_MEAL) {
            return false;
        }
        for (int i = 0; i < invSize; i++) {
            if (i == ModUtils.CRAFTING_GRID_3X3_CENTER) {
                continue;
            }
            // corner slots must stay empty
            if (i == ModUtils.CRAFTING_GRID_3X3_TOP_LEFT || i == ModUtils.CRAFTING_GRID_3X3_TOP_RIGHT
                    || i == ModUtils.CRAFTING_GRID_3X3_BOTTOM_LEFT || i == ModUtils.CRAFTING_GRID_3X3_BOTTOM_RIGHT) {
                if (!ModUtils.isSlotEmpty(input.getItem(i))) {
                    return false;
                }
                // Skipping to the next slot keeps an empty corner from reaching the compost
                // checks, where it would fail.
                continue;
            }
            // Only the four edge slots get this far; an item whose key contains "minecraft"
            // anywhere must carry the rich compostable tag.
            if (ModUtils.getItemKey(input.getItem(i)).contains("minecraft")) {
                if (!input.getItem(i).is(ModTags.CollectedItems.TAG_COMPOSTABLE_RICH)) {
                    return false;
                }
            } else {
                // Non-vanilla items need a compost chance of at least 0.85: 0.85 or 1.0 passes,
                // 0.65 fails. This is the exact complement of the poor recipe's upper bound.
                if (ModUtils.getCompostChance(input.getItem(i)) < 0.85f) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public @NotNull ItemStack assemble(CraftingInput pCraftingContainer, HolderLookup.@NotNull Provider pRegistries) {
        // Four mulch from four rich inputs, against one mulch from eight poor inputs.
        return new ItemStack(ModItems.MULCH.get(), 4);
    }

}
