// Stand-in for Minecraft's LightLayer, for running this mod here.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
