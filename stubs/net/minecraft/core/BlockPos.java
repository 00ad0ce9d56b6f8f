// Stand-in for Minecraft's BlockPos, for running this mod here.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static BlockPos containing(Vec3 pos) {
        return containing(pos.x, pos.y, pos.z);
    }

    // every position of the box around the centre, nearest (by Manhattan distance) first
    public static Iterable<BlockPos> withinManhattan(BlockPos center, int distX, int distY, int distZ) {
        // The whole box is built and sorted at once, with a new position at each step; Minecraft's
        // withinManhattan walks lazily and reuses one mutable position, which callers there must
        // copy with immutable().
        List<BlockPos> positions = new ArrayList<>();
        for (int x = -distX; x <= distX; x++)
            for (int y = -distY; y <= distY; y++)
                for (int z = -distZ; z <= distZ; z++) positions.add(center.offset(x, y, z));
        positions.sort(Comparator.comparingInt(pos -> Math.abs(pos.getX - center.getX) + Math.abs(pos.getY - center.getY) + Math.abs(pos.getZ - center.getZ)));
        return positions;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + getX + ", y=" + getY + ", z=" + getZ + "}";
    }

    public Vec3 getCenter() {
        return new Vec3(getX + 0.5, getY + 0.5, getZ + 0.5);
    }

    public BlockPos offset(int x, int y, int z) {
        return new BlockPos(getX + x, getY + y, getZ + z);
    }

    public BlockPos relative(Direction direction) {
        return offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    public BlockPos above() {
        return relative(Direction.UP);
    }

    public BlockPos below() {
        return relative(Direction.DOWN);
    }

    public BlockPos north() {
        return relative(Direction.NORTH);
    }

    public BlockPos south() {
        return relative(Direction.SOUTH);
    }

    public BlockPos east() {
        return relative(Direction.EAST);
    }

    public BlockPos west() {
        return relative(Direction.WEST);
    }
}
