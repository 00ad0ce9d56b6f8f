// Stand-in for Minecraft's Stat, for running this mod here.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value, StatFormatter formatter) {
}
