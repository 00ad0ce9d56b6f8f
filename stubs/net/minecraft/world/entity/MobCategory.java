// Stand-in for Minecraft's MobCategory, for running this mod here.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
