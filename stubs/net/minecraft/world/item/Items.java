// Stand-in for Minecraft's Items, for running this mod here: the items the mod and its farm scenes use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these thirteen items are registered, each as a plain Item with default properties, whereas
 * the game registers many more and gives bone meal and others their own item classes.
 */
public class Items {
    public static final Item AIR = register("air");
    public static final Item BARRIER = register("barrier");
    public static final Item BONE_MEAL = register("bone_meal");
    public static final Item WHEAT_SEEDS = register("wheat_seeds");
    public static final Item WHEAT = register("wheat");
    public static final Item CARROT = register("carrot");
    public static final Item SWEET_BERRIES = register("sweet_berries");
    public static final Item TORCHFLOWER_SEEDS = register("torchflower_seeds");
    public static final Item PITCHER_POD = register("pitcher_pod");
    public static final Item PUMPKIN = register("pumpkin");
    public static final Item MELON = register("melon");
    public static final Item BREAD = register("bread");
    public static final Item PUMPKIN_PIE = register("pumpkin_pie");

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
