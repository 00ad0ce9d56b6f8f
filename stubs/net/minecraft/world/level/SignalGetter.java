// Stand-in for Minecraft's SignalGetter, for running this mod here.
package net.minecraft.world.level;

import net.minecraft.core.Direction;

public interface SignalGetter {
    Direction[] DIRECTIONS = Direction.values();
}
