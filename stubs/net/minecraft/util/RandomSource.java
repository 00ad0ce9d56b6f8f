// Stand-in for Minecraft's RandomSource, for running this mod here.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
