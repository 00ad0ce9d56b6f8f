// Stand-in for Minecraft's SoundSource, for running this mod here.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
