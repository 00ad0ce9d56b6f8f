// Stand-in for Minecraft's VoxelShape, for running this mod here: a shape of one box (an empty one has no volume).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB bounds;

    public VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    public AABB bounds() {
        return bounds;
    }

    public boolean isEmpty() {
        return bounds.getXsize() * bounds.getYsize() * bounds.getZsize() == 0;
    }
}
