// Stand-in for Minecraft's SoundEvents, for running this mod here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Three events, built but never registered, unlike the game's.
 */
public class SoundEvents {
    public static final SoundEvent STEM_BREAK = create("block.stem.break");
    public static final SoundEvent CROP_BREAK = create("block.crop.break");
    public static final SoundEvent SWEET_BERRY_BUSH_BREAK = create("block.sweet_berry_bush.break");

    private static SoundEvent create(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
