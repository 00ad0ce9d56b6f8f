// Stand-in for Minecraft's Player, for running this mod here: hands, inventory, stats, and a pick that casts a
// ray from the eyes along the look direction through the blocks' shapes.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Keeps hands, inventory and stat counts; creative and build rights are plain fields, not drawn
 * from a game mode as in the game.
 */
public class Player extends Entity {
    private static final double EYE_HEIGHT = 1.62;
    private static final Direction[][] ENTRY_FACES = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
    private final Inventory inventory = new Inventory();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private ItemStack offhand = ItemStack.EMPTY;
    public boolean creative;
    public boolean mayBuild = true;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * The main hand is always inventory slot 0; the game uses the selected hotbar slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items.get(0) : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(0, stack);
        } else {
            offhand = stack;
        }
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean mayUseItemAt(BlockPos pos, Direction direction, ItemStack stack) {
        return mayBuild;
    }

    /**
     * Counts every stat here; the game's base player ignores awards and only the server player
     * records them.
     */
    public void awardStat(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    // a living entity, picked while it is in its level
    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    /**
     * Eye height stays 1.62 whatever the pose, unlike the game, which lowers it when crouching.
     */
    public Vec3 getEyePosition() {
        return getPosition(0f).add(0, EYE_HEIGHT, 0);
    }

    // the unit vector of the look direction
    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(getXRot()), yaw = Math.toRadians(-getYRot());
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double blockInteractionRange() {
        return 4.5;
    }

    // the horizontal direction of the yaw: 0 faces south, 90 west, 180 north, 270 east
    public Direction getDirection() {
        Direction[] horizontal = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
        return horizontal[Math.floorMod((int) Math.floor(getYRot() / 90.0 + 0.5), 4)];
    }

    // the nearest block shape that the look ray crosses within the distance, or a miss
    public HitResult pick(double distance, float partialTick, boolean hitFluids) {
        Vec3 eye = getEyePosition(), look = getViewVector(partialTick);
        double[] from = {eye.x, eye.y, eye.z}, ray = {look.x * distance, look.y * distance, look.z * distance};
        Vec3 to = eye.add(ray[0], ray[1], ray[2]);
        HitResult nearest = BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
        double nearestEnter = 1;
        int reach = (int) Math.ceil(distance);
        for (BlockPos pos : BlockPos.withinManhattan(BlockPos.containing(eye), reach, reach, reach)) {
            VoxelShape shape = level().getBlockState(pos).getShape(level(), pos, CollisionContext.empty());
            AABB box = shape.bounds().move(pos);
            double[] min = {box.minX, box.minY, box.minZ}, max = {box.maxX, box.maxY, box.maxZ};
            double enter = 0, exit = 1;
            Direction face = null;
            // the slabs of the three axes; an axis the ray runs along gives infinite bounds
            for (int axis = 0; axis < 3; axis++) {
                double t1 = (min[axis] - from[axis]) / ray[axis], t2 = (max[axis] - from[axis]) / ray[axis];
                if (Math.min(t1, t2) > enter) {
                    enter = Math.min(t1, t2);
                    face = ENTRY_FACES[axis][ray[axis] > 0 ? 0 : 1];
                }
                exit = Math.min(exit, Math.max(t1, t2));
            }
            if (face != null && enter <= exit && enter < nearestEnter && !shape.isEmpty()) {
                nearestEnter = enter;
                nearest = new BlockHitResult(eye.add(ray[0] * enter, ray[1] * enter, ray[2] * enter), face, pos, false);
            }
        }
        return nearest;
    }

    // the swing and game events are only seen in the real game
    public void swing(InteractionHand hand, boolean updateSelf) {
    }

    public void gameEvent(GameEvent event) {
    }

    public static class Inventory {
        private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

        public List<ItemStack> getNonEquipmentItems() {
            return items;
        }
    }
}
