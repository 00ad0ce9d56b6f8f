// Stand-in for Minecraft's GameEvent, for running this mod here.
package net.minecraft.world.level.gameevent;

public final class GameEvent {
    public static final GameEvent ITEM_INTERACT_FINISH = new GameEvent();
}
