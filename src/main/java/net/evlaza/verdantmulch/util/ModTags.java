/*
 * Holds tag keys under the verdantmulch namespace, grouped by registry: one block tag and four
 * item tags. Each nested class builds its keys with its own tag helper. A TagKey only names a tag;
 * its members come from tag data, not from this code.
 */
package net.evlaza.verdantmulch.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class ModTags {
    public static class CollectedBlocks {
        public static final TagKey<Block> TAG_VIABLE_MULCH_FLORA = tag("viable_mulch_flora");

        /**
         * Bound to the block registry, so a name shared with an item tag still yields a separate
         * key.
         */
        private static @NotNull TagKey<Block> tag(String name) {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("verdantmulch", name));
        }
    }

    public static class CollectedItems {
        /**
         * For example, tag("compostable") yields the item tag verdantmulch:compostable.
         */
        public static final TagKey<Item> TAG_COMPOSTABLE = tag("compostable");
        public static final TagKey<Item> TAG_COMPOSTABLE_POOR = tag("compostable_poor");
        public static final TagKey<Item> TAG_COMPOSTABLE_RICH = tag("compostable_rich");
        public static final TagKey<Item> TAG_COMPOSTABLE_WOOL = tag("compostable_wool");

        private static @NotNull TagKey<Item> tag(String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("verdantmulch", name));
        }
    }

    public static class CollectedFluids {
    }

    public static class CollectedEntities {
    }
}
