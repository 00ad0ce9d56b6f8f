// Stand-in for Minecraft's DamageSource, for running this mod here.
package net.minecraft.world.damagesource;

public class DamageSource {
}
