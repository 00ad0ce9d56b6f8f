// Stand-in for Minecraft's StatFormatter, for running this mod here.
package net.minecraft.stats;

@FunctionalInterface
public interface StatFormatter {
    StatFormatter DEFAULT = String::valueOf;

    String format(int value);
}
