// Stand-in for Minecraft's Level, for running this mod here: block states by position (air where unset),
// entities and players, and the light levels that the host sets.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean isClientSide;
    public final RandomSource random = new RandomSource();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<LightLayer, Map<BlockPos, Integer>> light = new EnumMap<>(LightLayer.class);

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    // false when nothing changes
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (isOutsideBuildHeight(pos) || getBlockState(pos).equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (drop) {
            Block.dropResources(state, this, pos);
        }
        // The block always becomes air here; Minecraft puts its fluid in its place, so a
        // waterlogged block leaves water, and it also plays the break effects.
        return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        // The limits here are fixed; Minecraft takes them from the dimension's minimum height and
        // height.
        return pos.getY() < -64 || pos.getY() > 319;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return entities.stream().filter(entity -> type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area)).map(type::cast).toList();
    }

    public Player getPlayerByUUID(UUID uuid) {
        return entities.stream().filter(entity -> entity instanceof Player && entity.getUUID().equals(uuid)).map(Player.class::cast).findFirst().orElse(null);
    }

    // the host's tick: each entity ticks, then the removed ones leave the level
    public void tickEntities() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public void setBrightness(LightLayer layer, BlockPos pos, int brightness) {
        light.computeIfAbsent(layer, l -> new HashMap<>()).put(pos, brightness);
    }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        // An unset position reads 0 here, where Minecraft computes light from the sky and from
        // light sources.
        return light.getOrDefault(layer, Map.of()).getOrDefault(pos, 0);
    }

    // sounds and level events are only heard and seen in the real game
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void levelEvent(int type, BlockPos pos, int data) {
    }
}
