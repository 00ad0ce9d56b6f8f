// Stand-in for Minecraft's FluidState, for running this mod here.
package net.minecraft.world.level.material;

public record FluidState(boolean hasFluid) {
    public boolean isEmpty() {
        return !hasFluid;
    }
}
