/*
 * Runs MulchEntity through level ticks to check what it does under a plant. It harvests ripe crops
 * of several kinds and credits the auto-harvest stat, decomposes while the plant can still age,
 * disappears when the farmland dries or the plant is gone, and survives a save and load.
 * mulchUnder rebuilds the level and the mulch fields for each scene, so later scenes in a test
 * replace earlier ones. The last test runs the stat award in a class loader that refuses client
 * classes, the way a dedicated server would.
 */
package net.evlaza.verdantmulch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.concurrent.Callable;

import net.evlaza.verdantmulch.entity.ModEntities;
import net.evlaza.verdantmulch.entity.custom.MulchEntity;
import net.evlaza.verdantmulch.stats.ModStats;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class MulchEntityTest {
    // stands in for another mod's crop, listed in MulchEntity.validMulchCompatCrops at age 7
    private static final Block TOMATOES = Registry.register(BuiltInRegistries.BLOCK,
            ResourceLocation.parse("farmersdelight:tomatoes"), new BushBlock(BlockStateProperties.AGE_7));

    /**
     * Both fields are reassigned by every mulchUnder call, and drops and the assertions read
     * whichever level was built last.
     */
    private ServerLevel level;
    private MulchEntity mulch;

    // a level with the plant on hydrated farmland and mulch under it, the given owner in the level
    private ServerPlayer mulchUnder(BlockState plant, boolean owned) {
        // Moisture 7 is hydrated farmland, and some scenes later dry it to 0.
        level = Farm.farm(7, plant);
        // This player aims at the farmland's north face and holds no mulch; it only serves as the
        // owner or the stat holder.
        ServerPlayer player = Farm.player(level, 0.5, 64.5, 0, 0);
        // The mulch sits at the farmland's block coordinates, with the player as its owner only
        // when owned is true.
        mulch = new MulchEntity(level, 0, 64, 0, owned ? player : null);
        level.addFreshEntity(mulch);
        return player;
    }

    private static int harvests(Player player) {
        // Reads the custom stat that the mulch adds to for each harvest.
        return player.getStat(Stats.CUSTOM.get(ModStats.CROP_AUTO_HARVESTED));
    }

    private List<String> drops() {
        // Each drop is written as its stack text, count then item id, for example "1
        // minecraft:wheat".
        return Farm.entities(level, ItemEntity.class).stream().map(item -> item.getItem().toString()).toList();
    }

    @Test
    void ripeWheatIsHarvestedForTheOwner() {
        ServerPlayer owner = mulchUnder(Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7), true);
        // A second player in the level shows that the stat goes to the owner alone.
        ServerPlayer other = new ServerPlayer(level);
        level.addFreshEntity(other);
        level.tickEntities();
        assertEquals(0, level.getBlockState(Farm.SOIL.above()).getValue(CropBlock.AGE));
        assertEquals(List.of("1 minecraft:wheat", "1 minecraft:wheat_seeds"), drops());
        assertEquals(1, harvests(owner));
        assertEquals(0, harvests(other));
    }

    @Test
    void eachKindOfPlantIsHarvestedWhenRipeOnly() {
        // No owner is given, yet the stat still reaches this player, who is the only one in the
        // level.
        ServerPlayer player = mulchUnder(Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(BlockStateProperties.AGE_3, 3), false);
        level.tickEntities();
        // The berry bush is picked back to age 1 rather than reset to 0.
        assertEquals(1, level.getBlockState(Farm.SOIL.above()).getValue(BlockStateProperties.AGE_3));
        // The berry yield varies, so the drop may be either one or two berries.
        assertTrue(List.of("1 minecraft:sweet_berries", "2 minecraft:sweet_berries").containsAll(drops()));
        assertEquals(1, harvests(player));

        // A grown torchflower is turned back into its torchflower crop at the default state.
        // assertSame can be used because block states are shared instances.
        mulchUnder(Blocks.TORCHFLOWER.defaultBlockState(), false);
        level.tickEntities();
        assertSame(Blocks.TORCHFLOWER_CROP.defaultBlockState(), level.getBlockState(Farm.SOIL.above()));

        // A pitcher crop at its top age 4 goes back to its default state.
        mulchUnder(Blocks.PITCHER_CROP.defaultBlockState().setValue(BlockStateProperties.AGE_4, 4), false);
        level.tickEntities();
        assertEquals(Blocks.PITCHER_CROP.defaultBlockState(), level.getBlockState(Farm.SOIL.above()));

        // For an attached stem, the fruit on the side it faces is what gets harvested: the melon
        // to the east is broken and drops one melon.
        mulchUnder(Blocks.ATTACHED_MELON_STEM.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), false);
        level.setBlockAndUpdate(Farm.SOIL.above().east(), Blocks.MELON.defaultBlockState());
        level.tickEntities();
        assertTrue(level.getBlockState(Farm.SOIL.above().east()).isAir());
        assertEquals(List.of("1 minecraft:melon"), drops());

        // The foreign crop is taken as ripe when its AGE_7 property reaches 7, and it is replanted
        // at 0.
        player = mulchUnder(TOMATOES.defaultBlockState().setValue(BlockStateProperties.AGE_7, 7), false);
        level.tickEntities();
        assertEquals(0, level.getBlockState(Farm.SOIL.above()).getValue(BlockStateProperties.AGE_7));
        assertEquals(1, harvests(player));

        // Wheat, tomatoes, berries and pitcher one stage short of ripe, a plain melon stem even at
        // its top age, an attached pumpkin stem with no pumpkin beside it, and a torchflower crop.
        // None of these is harvested, drops anything or adds to the stat.
        BlockState[] unripe = {Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 6), TOMATOES.defaultBlockState().setValue(BlockStateProperties.AGE_7, 6),
                Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(BlockStateProperties.AGE_3, 2), Blocks.PITCHER_CROP.defaultBlockState().setValue(BlockStateProperties.AGE_4, 3),
                Blocks.MELON_STEM.defaultBlockState().setValue(BlockStateProperties.AGE_7, 7), Blocks.ATTACHED_PUMPKIN_STEM.defaultBlockState(),
                Blocks.TORCHFLOWER_CROP.defaultBlockState().setValue(BlockStateProperties.AGE_2, 2)};
        for (BlockState plant : unripe) {
            player = mulchUnder(plant, false);
            level.tickEntities();
            assertEquals(plant, level.getBlockState(Farm.SOIL.above()));
            assertEquals(List.of(), drops());
            assertEquals(0, harvests(player));
        }
    }

    @Test
    void mulchDecomposesUnderAnAgeingPlantAndGoesWhenItsSurfaceDoes() {
        mulchUnder(Blocks.WHEAT.defaultBlockState(), false);
        level.tickEntities();
        // Under growing wheat the time falls by one each tick from 168000, and timePercent is the
        // time left over 168000.
        assertEquals(168000 - 1, mulch.decompositionTime);
        assertEquals((168000 - 1) / 168000d, mulch.timePercent);
        // Setting the time to 1 makes the next tick bring it to 0. timePercent then reads 0, but
        // the mulch is only removed on the tick after that.
        mulch.decompositionTime = 1;
        level.tickEntities();
        assertEquals(0d, mulch.timePercent);
        assertFalse(mulch.isRemoved());
        level.tickEntities();
        assertTrue(mulch.isRemoved());

        // With a grown torchflower above, the tick leaves the time at its starting 168000.
        mulchUnder(Blocks.TORCHFLOWER.defaultBlockState(), false);
        level.tickEntities();
        assertEquals(168000, mulch.decompositionTime);

        mulchUnder(Blocks.WHEAT.defaultBlockState(), false);
        // Drying the farmland to moisture 0 removes the mulch on the next tick.
        level.setBlockAndUpdate(Farm.SOIL, Blocks.FARMLAND.defaultBlockState().setValue(FarmBlock.MOISTURE, 0));
        level.tickEntities();
        assertTrue(mulch.isRemoved());

        mulchUnder(Blocks.WHEAT.defaultBlockState(), false);
        // Breaking the plant, here without drops, also removes the mulch on the next tick.
        level.destroyBlock(Farm.SOIL.above(), false);
        level.tickEntities();
        assertTrue(mulch.isRemoved());
    }

    @Test
    void savedMulchComesBackWithItsTimeAndOwner() {
        ServerPlayer owner = mulchUnder(Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7), true);
        // The time is set away from its starting value so the loaded copy can be told apart from a
        // fresh entity.
        mulch.decompositionTime = 500;
        CompoundTag saved = mulch.saveWithoutId(new CompoundTag());
        // The original is discarded so only the loaded copy can harvest.
        mulch.remove(MulchEntity.RemovalReason.DISCARDED);
        MulchEntity loaded = ModEntities.MULCH_ENTITY.get().create(level);
        // The position is the farmland's top surface, 15/16 of a block above its base.
        loaded.setPos(0.5, 64 + 15 / 16d, 0.5);
        loaded.load(saved);
        level.addFreshEntity(loaded);
        assertEquals(500, loaded.decompositionTime);
        level.tickEntities();
        // The harvest is credited to the owner restored from the tag, whose UUID string is written
        // back under "Owner".
        assertEquals(1, harvests(owner));
        assertEquals(owner.getUUID().toString(), loaded.saveWithoutId(new CompoundTag()).getStringOr("Owner", ""));
    }

    // a harvest with no known owner, on a dedicated server
    public static class DedicatedServer implements Callable<Integer> {
        /**
         * Uses a fresh level whose only player is the one created here. It returns that player's
         * stat as a plain Integer, so the result can cross the class loader boundary.
         */
        public Integer call() {
            ServerLevel level = new ServerLevel();
            ServerPlayer player = new ServerPlayer(level);
            level.addFreshEntity(player);
            // A null owner leaves the stat to go to the players in the level.
            MulchEntity.awardAutoHarvestStat(level, null);
            return harvests(player);
        }
    }

    @Test
    void harvestWithNoKnownOwnerCountsForThePlayersOfADedicatedServer() throws Exception {
        // The code sources of the mod's classes and of the test classes, so the server loader
        // defines those classes itself.
        URL[] classPath = {MulchEntity.class.getProtectionDomain().getCodeSource().getLocation(), DedicatedServer.class.getProtectionDomain().getCodeSource().getLocation()};
        // a dedicated server has the game's classes and the mod's, but none of the client's
        try (URLClassLoader server = new URLClassLoader(classPath, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("net.minecraft.client.")) throw new ClassNotFoundException(name);
                // The per-name lock keeps two threads from defining the same class at the same
                // time.
                synchronized (getClassLoadingLock(name)) {
                    try {
                        // Asking findLoadedClass first reuses a class already defined here,
                        // because defining the same name twice in one loader throws LinkageError.
                        return findLoadedClass(name) != null ? findLoadedClass(name) : findClass(name);
                    } catch (ClassNotFoundException e) {
                        // Names not on classPath, such as the JDK's, come from the parent loader.
                        return super.loadClass(name, resolve);
                    }
                }
            }
        }) {
            // DedicatedServer is a different class inside this loader, so its instance is cast to
            // the Callable interface shared from the parent. The one player created in call is
            // expected to get a count of 1.
            assertEquals(1, ((Callable<?>) server.loadClass(DedicatedServer.class.getName()).getConstructor().newInstance()).call());
        }
    }
}
