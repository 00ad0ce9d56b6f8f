/*
 * A flat entity laid on soil under a plant counts down a decomposition timer. On the server, once
 * the plant above is ripe, it harvests that plant: it resets the plant, drops produce and awards
 * an auto-harvest stat to its owner or to players from ModUtils.getPlayers. tick drives
 * everything. It removes the entity when the soil or plant is no longer valid or the timer runs
 * out, and otherwise picks a harvest branch by block type. The timer and owner UUID persist
 * through save data, and the timer reaches clients once through spawn data.
 */
package net.evlaza.verdantmulch.entity.custom;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.evlaza.verdantmulch.entity.ModEntities;
import net.evlaza.verdantmulch.item.custom.MulchItem;
import net.evlaza.verdantmulch.stats.ModStats;
import net.evlaza.verdantmulch.util.ModSoundEvents;
import net.evlaza.verdantmulch.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.entity.IEntityWithComplexSpawn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MulchEntity extends Entity implements IEntityWithComplexSpawn {
    /**
     * Seven in-game days of 24000 ticks each, so 168000 ticks.
     */
    public final int MAX_TIME = 7 * 24000;
    /**
     * Counts down only on ticks where the plant above has an age property.
     */
    public int decompositionTime = MAX_TIME;
    public double timePercent = 1.0d;

    @Nullable
    private Player owner = null;
    // The saved owner, until that player is in the level
    @Nullable
    private UUID ownerUUID = null;

    public MulchEntity(EntityType<? extends Entity> entityType, Level level) {
        super(entityType, level);
    }

    public MulchEntity(Level level, double x, double y, double z, @Nullable Player owner) {
        this(ModEntities.MULCH_ENTITY.get(), level);
        // Centers the entity on the block in x and z and raises it by
        // ModUtils.BLOCK_HEIGHT_15_16TH. For a whole-number y that height is below one, so
        // blockPosition still resolves to the given block, which tick treats as the soil with the
        // plant directly above.
        this.setPos(x + .5, y + ModUtils.BLOCK_HEIGHT_15_16TH, z + .5);
        this.owner = owner;
    }

    /**
     * No data is synced after spawn, so client and server each count the timer down on their own.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {

    }

    /**
     * Returning false ignores every damage source.
     */
    @Override
    public boolean hurtServer(@NotNull ServerLevel level, @NotNull DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void readAdditionalSaveData(@NotNull CompoundTag nbt) {
        // A missing Time tag reads as 0, so such an entity is removed on its next tick.
        this.decompositionTime = nbt.getIntOr("Time", 0);
        // An empty Owner string means no owner. Otherwise the string is parsed as a UUID and
        // resolved to a player later, in tick.
        this.ownerUUID = !nbt.getStringOr("Owner", "").isEmpty() ? UUID.fromString(nbt.getStringOr("Owner", "")) : null;
    }

    @Override
    protected void addAdditionalSaveData(@NotNull CompoundTag nbt) {
        nbt.putInt("Time", this.decompositionTime);
        // Prefers the live owner's UUID, then the UUID still waiting to be resolved. It writes an
        // empty string when neither exists, so loading yields null.
        nbt.putString("Owner", this.owner instanceof Player ? this.owner.getUUID().toString() : this.ownerUUID != null ? this.ownerUUID.toString() : "");
    }

    // A client starts the countdown from the server's time
    @Override
    public void writeSpawnData(@NotNull RegistryFriendlyByteBuf buffer) {
        buffer.writeInt(this.decompositionTime);
    }

    @Override
    public void readSpawnData(@NotNull RegistryFriendlyByteBuf buffer) {
        this.decompositionTime = buffer.readInt();
    }

    @Override
    public boolean canCollideWith(@NotNull Entity entity) {
        // Item entities, including the produce this entity drops, are left out of collision.
        return !(entity instanceof ItemEntity);
    }

    @Override
    public boolean isAttackable() {
        return false;
    }

    /**
     * Runs on both sides: the timer and timePercent update everywhere, while harvesting happens
     * only on the server. On the server, a plant below max age returns early unless it is a listed
     * compat crop at exactly its listed age.
     */
    public void tick() {
        Level level = this.level();
        // The entity sits inside the soil block, so the plant is one block up.
        BlockPos plantPos = this.blockPosition().above();
        BlockState plantState = level.getBlockState(plantPos);
        Block plantBlock = plantState.getBlock();

        // Any tick where the soil or plant check fails, or the timer has reached 0, removes the
        // entity through the else branch.
        if (this.onValidSurface() && this.decompositionTime > 0) {
            if (ModUtils.hasAge(plantState)) {
                this.decompositionTime--;
            }
            // For example, 84000 ticks left gives 0.5, which the renderer uses to blend its tint.
            this.timePercent = (double)this.decompositionTime / this.MAX_TIME;

            if (!level.isClientSide) {
                    if (!ModUtils.isMaxAge(plantBlock, plantState)) {
                        boolean validCompatPlant = false;
                        // Stems and torchflower crops are never treated as compat plants. The
                        // registry id string, such as "farmersdelight:tomatoes", is looked up in
                        // validMulchCompatCrops.
                        if (ModUtils.hasAge(plantState) && !(plantBlock instanceof StemBlock) && plantBlock != Blocks.TORCHFLOWER_CROP && plantBlock instanceof BushBlock bush) {
                            String plantName = BuiltInRegistries.BLOCK.getKey(bush).toString();
                            if (validMulchCompatCrops.containsKey(plantName)) {
                                // Only an exact age match counts, so tomatoes qualify at age 7 and
                                // at no other age.
                                validCompatPlant = ModUtils.getAge(plantState) == validMulchCompatCrops.get(plantName);
                            }
                        }

                        if (!validCompatPlant) {
                            return;
                        }
                    }

                    // The saved UUID is resolved only once that player is in the level. Until then
                    // owner stays null, and stats go to the players from ModUtils.getPlayers.
                    if (this.owner == null && this.ownerUUID != null) {
                        this.owner = level.getPlayerByUUID(this.ownerUUID);
                    }

                    // An attached stem is kept, and the fruit block it points at is broken with
                    // drops. The branches are tested in order, so CropBlock comes before the
                    // broader BushBlock case.
                    if (plantBlock instanceof AttachedStemBlock) {
                        Block cropBlock = ModUtils.getAttachedCropBlock(level, plantPos);
                        BlockState cropBlockState = ModUtils.getAttachedCropBlockState(level, plantPos);
                        BlockPos cropBlockPos = ModUtils.getAttachedCropBlockPos(level, plantPos);
                        if (cropBlock != null && cropBlockState != null && cropBlockPos != null) {
                            if (level.destroyBlock(cropBlockPos, true)) {
                                level.playSound(null, cropBlockPos, SoundEvents.STEM_BREAK, SoundSource.BLOCKS, 1f, 0.8f + level.random.nextFloat() * 0.4f);
                                awardAutoHarvestStat(level, this.owner);
                            }
                        }
                    } else if (plantBlock == Blocks.TORCHFLOWER) {
                        // A grown torchflower turns back into a fresh torchflower crop. The seed
                        // drop, and with it the stat, happens only when ModUtils.chance(15)
                        // passes.
                        if (level.setBlockAndUpdate(plantPos, Blocks.TORCHFLOWER_CROP.defaultBlockState())) {
                            level.playSound(null, plantPos, SoundEvents.CROP_BREAK, SoundSource.BLOCKS, 1f, 0.8f + level.random.nextFloat() * 0.4f);

                            if (ModUtils.chance(15)) {
                                Block.popResource(level, plantPos, new ItemStack(Items.TORCHFLOWER_SEEDS, 1));
                                awardAutoHarvestStat(level, this.owner);
                            }
                        }
                    } else if (plantBlock == Blocks.PITCHER_CROP) {
                        // The pitcher crop is removed without drops and replanted at its default
                        // state, so its only possible produce is the pod below.
                        if (level.destroyBlock(plantPos, false)) {
                            level.playSound(null, plantPos, SoundEvents.CROP_BREAK, SoundSource.BLOCKS, 1f, 0.8f + level.random.nextFloat() * 0.4f);

                            if (level.setBlockAndUpdate(plantPos, Blocks.PITCHER_CROP.defaultBlockState())) {
                                if (ModUtils.chance(15)) {
                                    Block.popResource(level, plantPos, new ItemStack(Items.PITCHER_POD, 1));
                                    awardAutoHarvestStat(level, this.owner);
                                }
                            }
                        }
                    } else if (plantBlock == Blocks.SWEET_BERRY_BUSH) {
                        // Sweet berry bushes drop back to age 1 rather than 0. nextInt(2) + 1
                        // gives 1 or 2 berries.
                        if (ModUtils.setAge(level, plantPos, 1)) {
                            level.playSound(null, plantPos, SoundEvents.SWEET_BERRY_BUSH_BREAK, SoundSource.BLOCKS, 1f, 0.8f + level.random.nextFloat() * 0.4f);

                            Block.popResource(level, plantPos, new ItemStack(Items.SWEET_BERRIES, level.random.nextInt(2) + 1));
                            awardAutoHarvestStat(level, this.owner);
                        }
                    } else if (plantBlock instanceof CropBlock) {
                        if (ModUtils.setAge(level, plantPos, 0)) {
                            level.playSound(null, plantPos, SoundEvents.CROP_BREAK, SoundSource.BLOCKS, 1f, 0.8f + level.random.nextFloat() * 0.4f);

                            // plantState was read before the age reset, so drops are computed from
                            // the ripe state.
                            Block.dropResources(plantState, level, plantPos);
                            awardAutoHarvestStat(level, this.owner);
                        }
                    } else if (plantBlock instanceof BushBlock) {
                        if (ModUtils.setAge(level, plantPos, 0)) {
                            level.playSound(null, plantPos, SoundEvents.CROP_BREAK, SoundSource.BLOCKS, 1f, 0.8f + level.random.nextFloat() * 0.4f);

                            Block.dropResources(plantState, level, plantPos);
                            awardAutoHarvestStat(level, this.owner);
                        }
                    }
            }
        } else {
            this.remove(RemovalReason.KILLED);
        }
    }

    /**
     * Valid only while MulchItem accepts both the entity's own block as soil and the block above
     * as a plant.
     */
    public boolean onValidSurface() {
        Level level = this.level();
        BlockPos pos = this.blockPosition();
        return MulchItem.validSoil(level, pos) && MulchItem.validPlant(level, pos.above());
    }

    /**
     * With an owner, only that player is credited. Otherwise every Player among
     * ModUtils.getPlayers(level) gets one count, and entries that are not players are filtered
     * out.
     */
    public static void awardAutoHarvestStat(Level level, Player owner) {
        if (owner != null) {
            owner.awardStat(Stats.CUSTOM.get(ModStats.CROP_AUTO_HARVESTED));
        } else {
            Object[] nearbyPlayers = ModUtils.getPlayers(level);
            Arrays.stream(nearbyPlayers)
                    .filter(player -> player instanceof Player)
                    .forEach(player -> ((Player)player).awardStat(Stats.CUSTOM.get(ModStats.CROP_AUTO_HARVESTED)));
        }
    }

    public void playPlaceSound() {
        this.playSound(ModSoundEvents.MULCH_PLACED.get(), 1f, 0.2f);
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double distance) {
        // The incoming distance is squared, and it is compared against renderDistance squared. At
        // view scale 1 that is 1024 squared, so the entity renders within 1024 blocks.
        double renderDistance = 32.0d * 32.0d * this.getViewScale();
        return distance < renderDistance * renderDistance;
    }

    // Crops from other mods, keyed by block id, with the age checked against
    public static final Map<String, Integer> validMulchCompatCrops = createMap();

    /**
     * Maps a block id to the single age at which that modded plant is harvested. A plant not
     * listed here is never harvested while below its max age.
     */
    @NotNull
    public static Map<String, Integer> createMap() {
        Map<String, Integer> compatCrops = new HashMap<>();
        compatCrops.put("abundance:lavender", 2);
        compatCrops.put("farmersdelight:tomatoes", 7);
        compatCrops.put("neapolitan:mint", 4);
        compatCrops.put("neapolitan:strawberry_bush", 6);
        return compatCrops;
    }
}
