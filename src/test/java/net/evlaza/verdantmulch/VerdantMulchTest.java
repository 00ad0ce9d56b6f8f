/*
 * Loads the mod and checks that each piece of its content is registered in the game's registries
 * under the verdantmulch namespace: the mulch item, the entity type, both recipe serializers, the
 * placing sound and the auto-harvest stat. It then checks the client side: the mulch model layer
 * is registered, and the renderer provider for the mulch entity builds a MulchRenderer.
 */
package net.evlaza.verdantmulch;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.evlaza.verdantmulch.entity.ModEntities;
import net.evlaza.verdantmulch.entity.client.MulchModel;
import net.evlaza.verdantmulch.entity.client.MulchRenderer;
import net.evlaza.verdantmulch.item.ModItems;
import net.evlaza.verdantmulch.item.crafting.ModRecipes;
import net.evlaza.verdantmulch.stats.ModStats;
import net.evlaza.verdantmulch.util.ModSoundEvents;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class VerdantMulchTest {
    private static ResourceLocation id(String path) {
        // Every id shares the mod's namespace, and only the path differs.
        return ResourceLocation.fromNamespaceAndPath("verdantmulch", path);
    }

    @Test
    void loadingTheModRegistersItsContent() {
        Farm.load();
        assertSame(ModItems.MULCH.get(), BuiltInRegistries.ITEM.getValue(id("mulch")));
        // The entity type's path is mulch_block, not mulch.
        assertSame(ModEntities.MULCH_ENTITY.get(), BuiltInRegistries.ENTITY_TYPE.getValue(id("mulch_block")));
        assertSame(ModRecipes.DYNAMIC_RECIPE_MULCH_POOR.get(), BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("crafting_dynamic_mulch_poor")));
        assertSame(ModRecipes.DYNAMIC_RECIPE_MULCH_RICH.get(), BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("crafting_dynamic_mulch_rich")));
        assertSame(ModSoundEvents.MULCH_PLACED.get(), BuiltInRegistries.SOUND_EVENT.getValue(id("mulch_placed")));
        // The stat field is compared as it is, with no get(), and its registered path is
        // mulch_auto_harvests.
        assertSame(ModStats.CROP_AUTO_HARVESTED, BuiltInRegistries.CUSTOM_STAT.getValue(id("mulch_auto_harvests")));
        assertTrue(ModLoader.LAYERS.containsKey(MulchModel.LAYER_LOCATION));
        // The renderer is built with the registered layers, the same way MulchRendererTest builds
        // it for drawing.
        assertInstanceOf(MulchRenderer.class, ModLoader.RENDERERS.get(ModEntities.MULCH_ENTITY.get()).create(new EntityRendererProvider.Context(ModLoader.LAYERS)));
    }
}
