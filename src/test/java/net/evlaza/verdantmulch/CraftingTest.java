/*
 * Checks the two dynamic mulch recipes read from the mod's recipe files. The poor recipe turns a
 * ring of eight compostables around bone meal into one mulch. The rich recipe turns four
 * compostables on the edges into four mulch. readRecipeFiles runs once before any test: it loads
 * the mod, gives two foreign items compost chances and fills the shared poor and rich fields, so
 * every test depends on it having run. grid builds each 3x3 input with bone meal fixed in the
 * centre, and richGrid fills only its edges.
 */
package net.evlaza.verdantmulch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.evlaza.verdantmulch.item.ModItems;
import net.evlaza.verdantmulch.item.crafting.custom.MulchPoorRecipe;
import net.evlaza.verdantmulch.item.crafting.custom.MulchRichRecipe;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.FuelValues;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CraftingTest {
    // items of another mod, composted by their chance
    private static final Item LEAF = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("othermod:leaf"), new Item(new Item.Properties()));
    private static final Item PIE = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("othermod:pie"), new Item(new Item.Properties()));
    /**
     * ROCK is never put into COMPOSTABLES, so it has no compost chance at all.
     */
    private static final Item ROCK = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("othermod:rock"), new Item(new Item.Properties()));
    /**
     * One level shared by every matches call in the class.
     */
    private static final ServerLevel LEVEL = new ServerLevel();
    /**
     * Both stay null until readRecipeFiles has run.
     */
    private static CustomRecipe poor, rich;

    @BeforeAll
    static void readRecipeFiles() throws Exception {
        // The mod is loaded first so its recipe serializers are registered before the recipe files
        // are read.
        Farm.load();
        // The chances are set before any matching. LEAF at 0.5 is accepted by the poor recipe and
        // PIE at 0.9 by the rich one, as recipesMatchOnlyTheirPattern checks.
        ComposterBlock.COMPOSTABLES.put(LEAF, 0.5f);
        ComposterBlock.COMPOSTABLES.put(PIE, 0.9f);
        poor = ModLoader.loadRecipe(ResourceLocation.parse("verdantmulch:crafting_dynamic_mulch_poor"));
        rich = ModLoader.loadRecipe(ResourceLocation.parse("verdantmulch:crafting_dynamic_mulch_rich"));
    }

    // bone meal in the centre, the ring slots in the given order (corners first: 0, 2, 6, 8, then edges 1, 3, 5, 7)
    private static CraftingInput grid(Item... ring) {
        // Every slot starts empty, so ring entries that are missing or null leave their slots
        // empty.
        List<ItemStack> slots = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
        // Maps ring index to grid slot: the first four items go to the corners and the next four
        // to the edges. For example, the fifth item lands in slot 1 (top middle) and the eighth in
        // slot 7 (bottom middle).
        int[] order = {0, 2, 6, 8, 1, 3, 5, 7};
        // More than eight ring items would run past the end of order and throw.
        for (int i = 0; i < ring.length; i++) {
            slots.set(order[i], ring[i] == null ? ItemStack.EMPTY : new ItemStack(ring[i]));
        }
        // Slot 4 is the centre, and it is written after the loop, so it always ends up holding
        // bone meal.
        slots.set(4, new ItemStack(Items.BONE_MEAL));
        return CraftingInput.of(3, 3, slots);
    }

    private static CraftingInput richGrid(Item edge) {
        // The corners stay empty and the edges 1, 3, 5, 7 get bread, the given item, pumpkin pie
        // and bread, so the given item fills the left edge, slot 3.
        return grid(null, null, null, null, Items.BREAD, edge, Items.PUMPKIN_PIE, Items.BREAD);
    }

    @Test
    void eightPoorCompostablesAroundBoneMealGiveOneMulch() {
        // The recipe id has to resolve to the poor recipe class, and that class is filed under
        // MISC in the crafting book.
        assertInstanceOf(MulchPoorRecipe.class, poor);
        assertEquals(CraftingBookCategory.MISC, poor.category());
        CraftingInput input = grid(Items.WHEAT_SEEDS, Items.WHEAT, Items.CARROT, Items.PUMPKIN, Items.MELON, Items.SWEET_BERRIES, Items.PITCHER_POD, Items.WHEAT);
        assertTrue(poor.matches(input, LEVEL));
        ItemStack result = poor.assemble(input, null);
        assertEquals(ModItems.MULCH.get(), result.getItem());
        assertEquals(1, result.getCount());
    }

    @Test
    void fourRichCompostablesOnTheEdgesGiveFourMulch() {
        assertInstanceOf(MulchRichRecipe.class, rich);
        // Bread, pumpkin pie and bread already fill three edges, and the fourth edge gets pumpkin
        // pie here too.
        CraftingInput input = richGrid(Items.PUMPKIN_PIE);
        assertTrue(rich.matches(input, LEVEL));
        ItemStack result = rich.assemble(input, null);
        assertEquals(ModItems.MULCH.get(), result.getItem());
        assertEquals(4, result.getCount());
    }

    @Test
    void mulchBurnsForEightyTicks() {
        Farm.load();
        assertEquals(80, new FuelValues().burnDuration(new ItemStack(ModItems.MULCH.get())));
    }

    @Test
    void recipesMatchOnlyTheirPattern() {
        Item w = Items.WHEAT;
        // A 2x2 grid is rejected by both recipes, whatever it holds.
        assertFalse(poor.matches(CraftingInput.of(2, 2, Collections.nCopies(4, new ItemStack(w))), LEVEL));
        assertFalse(rich.matches(CraftingInput.of(2, 2, Collections.nCopies(4, new ItemStack(Items.BREAD))), LEVEL));
        // Nine wheat with no bone meal in the centre.
        List<ItemStack> noBoneMeal = new ArrayList<>(Collections.nCopies(9, new ItemStack(w)));
        assertFalse(poor.matches(CraftingInput.of(3, 3, noBoneMeal), LEVEL));
        // Seven ring items and an empty bottom edge fail, so all eight ring slots must be filled.
        assertFalse(poor.matches(grid(w, w, w, w, w, w, w, null), LEVEL));
        // One item the poor recipe does not accept spoils the whole ring.
        assertFalse(poor.matches(grid(w, w, w, w, w, w, w, Items.BREAD), LEVEL));
        assertFalse(rich.matches(richGrid(Items.WHEAT), LEVEL));
        assertFalse(rich.matches(richGrid(null), LEVEL));
        // Four bread edges plus bread in a corner fail, so the rich recipe needs its corners
        // empty.
        assertFalse(rich.matches(grid(Items.BREAD, null, null, null, Items.BREAD, Items.BREAD, Items.BREAD, Items.BREAD), LEVEL));

        // The foreign items show that matching goes by compost chance rather than a fixed list.
        // LEAF at 0.5 fits the poor ring, PIE at 0.9 fits the rich edges, and ROCK, which has no
        // chance, fits neither.
        assertTrue(poor.matches(grid(w, w, w, w, w, w, w, LEAF), LEVEL));
        assertFalse(poor.matches(grid(w, w, w, w, w, w, w, PIE), LEVEL));
        assertFalse(poor.matches(grid(w, w, w, w, w, w, w, ROCK), LEVEL));
        assertTrue(rich.matches(richGrid(PIE), LEVEL));
        assertFalse(rich.matches(richGrid(LEAF), LEVEL));
    }
}
