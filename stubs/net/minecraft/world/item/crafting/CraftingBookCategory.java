// Stand-in for Minecraft's CraftingBookCategory, for running this mod here.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC
}
