// Stand-in for Minecraft's MethodsReturnNonnullByDefault, for running this mod here.
package net.minecraft;

public @interface MethodsReturnNonnullByDefault {
}
