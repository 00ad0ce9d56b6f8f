package net.evlaza.verdantmulch.util;

import com.mojang.logging.LogUtils;

import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.SignalGetter;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.DataMapHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A class that contains many useful tools to streamline various processes relating to standard
 * functionalities that are new to programmers.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class ModUtils {
	/** A full 16x16x16 block shape. */
	public static final VoxelShape FULL_CUBE = Block.box(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);

	/** Block heights in sixteenths of a block. */
	public static final double BLOCK_HEIGHT_01_16TH = 0.0625;
	// Each value is n/16 of a block; for example, 5/16 = 0.3125.
	public static final double BLOCK_HEIGHT_02_16TH = 0.125;
	public static final double BLOCK_HEIGHT_03_16TH = 0.1875;
	public static final double BLOCK_HEIGHT_04_16TH = 0.25;
	public static final double BLOCK_HEIGHT_05_16TH = 0.3125;
	public static final double BLOCK_HEIGHT_06_16TH = 0.375;
	public static final double BLOCK_HEIGHT_07_16TH = 0.4375;
	public static final double BLOCK_HEIGHT_08_16TH = 0.5;
	public static final double BLOCK_HEIGHT_09_16TH = 0.5625;
	public static final double BLOCK_HEIGHT_10_16TH = 0.625;
	public static final double BLOCK_HEIGHT_11_16TH = 0.6875;
	public static final double BLOCK_HEIGHT_12_16TH = 0.75;
	public static final double BLOCK_HEIGHT_13_16TH = 0.8125;
	public static final double BLOCK_HEIGHT_14_16TH = 0.875;
	public static final double BLOCK_HEIGHT_15_16TH = 0.9375;

	/** Slot indices of the 3x3 crafting grid. */
	public static final int CRAFTING_GRID_3X3_TOP_LEFT = 0;
	// Slot index = row * 3 + column, counted from the top-left corner.
	public static final int CRAFTING_GRID_3X3_TOP_CENTER = 1;
	public static final int CRAFTING_GRID_3X3_TOP_RIGHT = 2;
	public static final int CRAFTING_GRID_3X3_CENTER_LEFT = 3;
	public static final int CRAFTING_GRID_3X3_CENTER = 4;
	public static final int CRAFTING_GRID_3X3_CENTER_RIGHT = 5;
	public static final int CRAFTING_GRID_3X3_BOTTOM_LEFT = 6;
	public static final int CRAFTING_GRID_3X3_BOTTOM_CENTER = 7;
	public static final int CRAFTING_GRID_3X3_BOTTOM_RIGHT = 8;

	/** Number of ticks in a real-time second, minute and hour. */
	public static final int TICKS_PER_SEC = 20;
	// 20 ticks * 60 = 1200 ticks per minute, and 1200 * 60 = 72000 ticks per hour.
	public static final int TICKS_PER_MIN = 1200;
	public static final int TICKS_PER_HOUR = 72000;

	/** Number of ticks in a <code>Minecraft Second</code> */
	public static final double TICKS_PER_MC_SEC = 5.0 / 18.0;
	/** Number of ticks in a <code>Minecraft Minute</code> */
	public static final double TICKS_PER_MC_MIN = 16.66666666666667;
	/** Number of ticks in a <code>Minecraft Hour</code> */
	public static final double TICKS_PER_MC_HOUR = 1000.0;
	/** Number of ticks in a <code>Minecraft Day</code> */
	public static final double TICKS_PER_MC_DAY = 24000.0;
	/** Number of ticks in a <code>Minecraft Week</code> */
	public static final double TICKS_PER_MC_WEEK = 168000.0;

	/**
	 * Returns true if this is running in a development environment.
	 */
	public static boolean devenv() {
		// A class path containing "jetbrains" counts as a development run even in a production
		// loader. Otherwise, the method needs the forge or neoforge loader together with a
		// non-production FML launch.
		return System.getProperty("java.class.path").contains("jetbrains")
				|| ((ModList.get().isLoaded("forge") || ModList.get().isLoaded("neoforge")) && !FMLLoader.isProduction());
	}

	/**
	 * Return the result of a true or false chance with the given percentage of success.
	 *
	 * @param percent The chance of success in percent (0-100).
	 * @return true with a probability of <i>percent</i>/100.
	 */
	public static boolean chance(int percent) {
		// nextInt(100) yields 0..99. A percent of 25 therefore succeeds on 25 of the 100 values. A
		// percent of 0 or less never succeeds, and 100 or more always does.
		return ThreadLocalRandom.current().nextInt(100) < percent;
	}

	/**
	 * Returns players that exist in a level. Works on both sides!
	 *
	 * @param level The level instance of an Object.
	 * @return an Object array of player instances (LocalPlayer on the client, or ServerPlayer on the server).
	 */
	public static Object @NotNull [] getPlayers(@NotNull Level level) {
		if (level.isClientSide) {
			LocalPlayer player = Minecraft.getInstance().player;
			// On the client, only the local player is returned, never other players in the level.
			// The array has one element, or is empty when no player is loaded yet.
			return (player != null) ? new LocalPlayer[]{player} : new LocalPlayer[0];
		} else {
			if (level instanceof ServerLevel serverLevel) {
				List<ServerPlayer> players = serverLevel.players();
				return players.toArray(new ServerPlayer[0]);
			}
		}
		// This is reached only by a server-side level that is not a ServerLevel.
		return new Object[0];
	}

	/**
	 * Clamps a value between a minimum and maximum range.
	 *
	 * @param val the value to clamp.
	 * @param min the minimum value.
	 * @param max the maximum value.
	 * @return a value within range.
	 */
	public static int tClampN(int val, int min, int max) {
		// This differs from clampN only when min is greater than max. Here the max test runs
		// first, so tClampN(5, 10, 0) returns 0, while clampN(5, 10, 0) returns 10.
		return val > max ? max : val < min ? min : val;
	}

	/**
	 * Clamps a value between a minimum and maximum range.
	 *
	 * @param val the value to clamp.
	 * @param min the minimum value.
	 * @param max the maximum value.
	 * @return a value within range.
	 */
	public static double tClampD(double val, double min, double max) {
		return val > max ? max : val < min ? min : val;
	}

	/**
	 * Clamps a value between a minimum and maximum range.
	 *
	 * @param val the value to clamp.
	 * @param min the minimum value.
	 * @param max the maximum value.
	 * @return a value within range.
	 */
	public static float tClampF(float val, float min, float max) {
		return val > max ? max : val < min ? min : val;
	}

	/**
	 * Clamps a value between a minimum and maximum range. If val is lower than the minimum,
	 * it becomes the minimum; if it is greater than the maximum, it becomes the maximum.
	 *
	 * @param val the value to clamp.
	 * @param min the minimum value.
	 * @param max the maximum value.
	 * @return a value within range.
	 */
	public static int clampN(int val, int min, int max) {
		// When min is greater than max, min wins. For example, clampN(5, 10, 0) returns 10.
		return Math.max(min, Math.min(val, max));
	}

	/**
	 * Clamps a value between a minimum and maximum range.
	 *
	 * @param val the value to clamp.
	 * @param min the minimum value.
	 * @param max the maximum value.
	 * @return a value within range.
	 */
	public static double clampD(double val, double min, double max) {
		return Math.max(min, Math.min(val, max));
	}

	/**
	 * Clamps a value between a minimum and maximum range.
	 *
	 * @param val the value to clamp.
	 * @param min the minimum value.
	 * @param max the maximum value.
	 * @return a value within range.
	 */
	public static float clampF(float val, float min, float max) {
		return Math.max(min, Math.min(val, max));
	}

	/**
	 * Good for: getting the registry name of a <code>Block</code>.<br>
	 * Note: Blocks extracted from {@code BlockState} and {@code Level} can use this.
	 *
	 * @param block the <code>Block</code> to get registry name of.
	 * @return A String of the full string representation of this <code>Block</code>'s resource location name.
	 */
	public static @NotNull String getBlockKey(@NotNull Block block) {
		return BuiltInRegistries.BLOCK.getKey(block).toString();
	}

	/**
	 * Good for: getting the registry name of a <code>BlockState</code>.<br>
	 * Note: BlockStates extracted from {@code Level} can use this.
	 *
	 * @param state the <code>BlockState</code> to get registry name of.
	 * @return A String of the full string representation of this <code>BlockState</code>'s resource location name.
	 */
	public static @NotNull String getBlockKey(@NotNull BlockState state) {
		return getBlockKey(state.getBlock());
	}

	/**
	 * Good for: getting the registry name of a <code>Block</code> at the level location.<br>
	 *
	 * @param level    the <code>Level</code> to get the <code>Level</code>'s <code>Block</code> property.
	 * @param blockPos the position of the searched <code>Block</code> in the level.
	 * @return A String of the full string representation of this <code>Block</code>'s resource location name.
	 */
	public static @NotNull String getBlockKey(@NotNull Level level, BlockPos blockPos) {
		return getBlockKey(level.getBlockState(blockPos));
	}

	/**
	 * Good for: getting the registry name of an <code>Item</code>.<br>
	 * Note: Items extracted from <code>ItemStack</code> or using the item's class can use this.
	 *
	 * @param item the <code>Item</code> to get resource location name of.
	 * @return A String of the full string representation of this <code>Item</code>'s resource location name.
	 */
	public static @NotNull String getItemKey(@NotNull Item item) {
		return BuiltInRegistries.ITEM.getKey(item).toString();
	}

	/**
	 * Good for: getting the registry name of an <code>ItemStack</code>.
	 *
	 * @param itemStack the <code>ItemStack</code> to get registry name of.
	 * @return A String of the full string representation of this <code>ItemStack</code>'s resource location name.
	 */
	public static @NotNull String getItemKey(@NotNull ItemStack itemStack) {
		return BuiltInRegistries.ITEM.getKey(itemStack.getItem()).toString();
	}

	/**
	 * Good for: getting the <code>ItemStack</code> from a resource location string representation of the <code>ItemStack</code>.
	 *
	 * @param itemKey the resource location string representation of the <code>ItemStack</code>.
	 * @return A <code>ItemStack</code> based off of the string version of <code>ItemStack</code>'s resource location name.
	 */
	public static @NotNull ItemStack getItemStackFromKey(@NotNull String itemKey) {
		// An empty key returns ItemStack.EMPTY without parsing.
		return itemKey.isEmpty() ? ItemStack.EMPTY : new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.tryParse(itemKey)));
	}

	public static boolean isEmptyGhostStack(ItemStack itemStack) {
		// The EMPTY test compares identity with the shared instance. Stacks whose item is air also
		// count.
		return itemStack == ItemStack.EMPTY || itemStack.getItem() == Items.AIR;
	}

	/**
	 * Better for: debug.<br>
	 * Returns the Class of the Block. Very useful in debugging if it's one Block Class or another without
	 * required instanceof checks that won't get the something more definitive like from the StateDefinition
	 * in log messages.
	 *
	 * @param block the <code>Block</code> to get the Class property from.
	 * @return a String of the actual Block's Class name.
	 */
	public static @NotNull String getBlockClass(@NotNull Block block) {
		return block.getClass().getSimpleName();
	}

	/**
	 * Better for: debug.<br>
	 * Returns the Class of the Block. Very useful in debugging if it's one Block Class or another without
	 * required instanceof checks that won't get the something more definitive like from the StateDefinition
	 * in log messages.
	 *
	 * @param state the <code>BlockState</code> to get the Class property from.
	 * @return a String of the actual Block's Class name.
	 */
	public static @NotNull String getBlockClass(@NotNull BlockState state) {
		return getBlockClass(state.getBlock());
	}

	/**
	 * Better for: debug.<br>
	 * Returns the Class of the Block at the given position.
	 * Very useful in debugging if it's one Block Class or another without
	 * required instanceof checks that won't get the something more definitive like from the StateDefinition
	 * in log messages.
	 *
	 * @param level    the <code>Level</code> to get the <code>BlockState</code> property.
	 * @param blockPos the position of the <code>BlockState</code> in the level.
	 * @return a String of the actual <code>Block</code>'s Class name.
	 */
	public static @NotNull String getBlockClass(@NotNull Level level, BlockPos blockPos) {
		return getBlockClass(level.getBlockState(blockPos));
	}

	/**
	 * Important detail: This includes the positions and instances of the <b>central Block located in the level.</b>
	 *
	 * @param level         A <code>Level</code> of <code>Block</code>s.
	 * @param blockPos      the central <code>Block</code>'s position.
	 * @param distX         the x range value in any x direction.
	 * @param distY         the y range value in any y direction.
	 * @param distZ         the z range value in any z direction.
	 * @param searchedBlock the <code>Block</code> to search for in the area.
	 * @return true if the <code>Block</code> instance was found within the area specified by the range.
	 */
	public static boolean isNearBlock(Level level, BlockPos blockPos, int distX, int distY, int distZ, Block searchedBlock) {
		// Positions are visited outward from blockPos, limited per axis by distX, distY and distZ.
		// The first match returns at once, and the center itself is also tested.
		for (BlockPos blockNearPos : BlockPos.withinManhattan(blockPos, distX, distY, distZ)) {
			if (level.getBlockState(blockNearPos).getBlock() == searchedBlock) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if a given BlockPos is within the bounding box defined by a minimum and a maximum corner position.<br>
	 * Remember, follow the <a href="https://en.wikipedia.org/wiki/Cartesian_coordinate_system">Cartesian Coordinate System</a>.
	 *
	 * @param blockPos the position to check
	 * @param minPos   the corner of the bounding box with the lowest coordinates
	 * @param maxPos   the corner of the bounding box with the highest coordinates
	 * @return true if the position is inside the bounding box (inclusive), false otherwise
	 */
	public static boolean isWithinBounds(@NotNull BlockPos blockPos, @NotNull BlockPos minPos, BlockPos maxPos) {
		// All bounds are inclusive. The check assumes minPos is not greater than maxPos on any
		// axis; if the corners are swapped, no position can pass.
		return blockPos.getX() >= minPos.getX() && blockPos.getX() <= maxPos.getX()
				&& blockPos.getY() >= minPos.getY() && blockPos.getY() <= maxPos.getY()
				&& blockPos.getZ() >= minPos.getZ() && blockPos.getZ() <= maxPos.getZ();
	}

	public static boolean isWithinCube(@NotNull BlockPos centerPos, @NotNull BlockPos blockPos, int radius) {
		// This is a per-axis distance test, so the region is a (2 * radius + 1)-wide cube. A
		// radius of 0 matches only the center.
		return Math.abs(centerPos.getX() - blockPos.getX()) <= radius
				&& Math.abs(centerPos.getY() - blockPos.getY()) <= radius
				&& Math.abs(centerPos.getZ() - blockPos.getZ()) <= radius;
	}

	public static boolean isWithinSphere(@NotNull BlockPos centerPos, @NotNull BlockPos blockPos, int radius) {
		// The cube test runs first. It rejects distant positions cheaply and limits each of dx, dy
		// and dz to the radius before they are squared.
		if (!isWithinCube(centerPos, blockPos, radius)) return false;
		int dx = centerPos.getX() - blockPos.getX();
		int dy = centerPos.getY() - blockPos.getY();
		int dz = centerPos.getZ() - blockPos.getZ();
		// Comparing squared distances avoids a square root. With radius 2, offset (1,1,1) gives 3
		// <= 4 and is inside, while offset (2,1,0) gives 5 > 4 and is outside.
		return dx * dx + dy * dy + dz * dz <= radius * radius;
	}

	public static boolean isWithinHemisphere(@NotNull BlockPos centerPos, @NotNull BlockPos blockPos, int radius, boolean upper) {
		if (!isWithinCube(centerPos, blockPos, radius)) return false;
		int dx = centerPos.getX() - blockPos.getX();
		int dy = centerPos.getY() - blockPos.getY();
		int dz = centerPos.getZ() - blockPos.getZ();
		boolean inRadius = dx * dx + dy * dy + dz * dz <= radius * radius;
		// dy is the center's y minus the position's y, so the upper half needs dy <= 0. Both
		// halves include the center's own layer, where dy is 0.
		return (inRadius && (upper ? dy <= 0 : dy >= 0));
	}

	/**
	 * Checks if a position lies within a vertical cylinder around a center position.
	 * The height is measured both above and below the center.
	 *
	 * @param centerPos the center of the cylinder.
	 * @param blockPos  the position to check.
	 * @param radius    the horizontal radius of the cylinder.
	 * @param height    the maximum vertical distance from the center.
	 * @return true if the position is inside the cylinder (inclusive).
	 */
	public static boolean isWithinCylinder(@NotNull BlockPos centerPos, @NotNull BlockPos blockPos, int radius, int height) {
		// The horizontal test is a circle in X and Z. Vertically, the cylinder covers the center's
		// layer plus height layers above and below, so 2 * height + 1 layers in all.
		int dx = centerPos.getX() - blockPos.getX();
		int dz = centerPos.getZ() - blockPos.getZ();
		int dy = Math.abs(centerPos.getY() - blockPos.getY());
		return dx * dx + dz * dz <= radius * radius && dy <= height;
	}

	/**
	 * Checks the neighbors for an option for a <code>Block</code> that is air.
	 * <u>Note: Doesn't include any first, previous, or last instance into the iterator!</u>
	 *
	 * @param level    the <code>Level</code> property for both the <code>Block</code>'s and <code>Block</code> <code>Direction</code> neighbors.
	 * @param blockPos the position of the central <code>Block</code> for <code>Direction</code> neighbor checks.
	 * @return if any <code>Block</code>s in a <code>Direction</code> relative to the <code>Block</code> are Air.
	 */
	public static boolean neighborsAir(Level level, BlockPos blockPos) {
		// All six neighbours are checked, but the position itself is not. The loop stops at the
		// first match.
		for (Direction direction : SignalGetter.DIRECTIONS) {
			if (level.getBlockState(blockPos.relative(direction)).isAir()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks the neighbors for an option for a <code>Block</code> that is {@link Blocks#WATER}.
	 * <u>Note: Doesn't include any first, previous, or last instance into the iterator!</u>
	 *
	 * @param level    the <code>Level</code> property for both the <code>Block</code>'s and <code>Block</code> <code>Direction</code> neighbors.
	 * @param blockPos the position of the central <code>Block</code> for <code>Direction</code> neighbor checks.
	 * @return if any <code>Block</code>s in a <code>Direction</code> relative to the <code>Block</code> are Water.
	 */
	public static boolean neighborsWater(Level level, BlockPos blockPos) {
		for (Direction direction : SignalGetter.DIRECTIONS) {
			if (level.getBlockState(blockPos.relative(direction)).getBlock() == Blocks.WATER) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks the neighbors for an option for a <code>Block</code> that is transparent.
	 * <u>Note: Doesn't include any first, previous, or last instance into the iterator!</u>
	 *
	 * @param level    the <code>Level</code> property for both the <code>Block</code>'s and <code>Block</code> <code>Direction</code> neighbors.
	 * @param blockPos the position of the central <code>Block</code> for <code>Direction</code> neighbor checks.
	 * @return if any <code>Block</code>s in a <code>Direction</code> relative to the <code>Block</code> are transparent.
	 */
	public static boolean neighborsTransparentBlock(Level level, BlockPos blockPos) {
		for (Direction direction : SignalGetter.DIRECTIONS) {
			if (isTransparentBlock(level.getBlockState(blockPos.relative(direction)))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Good for: Checking if a <code>Block</code> is transparent or not.<br>
	 * Transparency isn't deduced by the <code>Block</code> position in the level, but rather, whether or
	 * not the <code>Block</code> renders as a solid block.
	 *
	 * @param blockState the <code>BlockState</code> to get if it is, in fact, a transparent <code>Block</code>.
	 * @return Returns true if the <code>BlockState</code> is not rendered as a solid block.
	 */
	public static boolean isTransparentBlock(@NotNull BlockState blockState) {
		// Air and other non-full renders also count as transparent here, since isSolidRender is
		// false for them.
		return !blockState.isSolidRender();
	}

	/**
	 * Checks for a visible, non-fluid block that is transparent.
	 *
	 * @param blockState the <code>BlockState</code> to get if it is in fact a transparent, yet, solid block.
	 * @return Returns true if the <code>BlockState</code>'s <code>Block</code> is NOT AIR, NOT FLUID, NOT INVISIBLE, and also TRANSPARENT.
	 */
	public static boolean isTransparentSolidBlock(@NotNull BlockState blockState) {
		// First check for air, liquid and invisible.
		if (blockState.isAir() || !blockState.getFluidState().isEmpty()
				|| blockState.getRenderShape() == RenderShape.INVISIBLE) return false;
		return isTransparentBlock(blockState);
	}

	/**
	 * Good for: copying a <code>BlockState</code> property or only 1 property from another <code>BlockState</code>.
	 *
	 * @param targetState the <code>BlockState</code> being edited with a copied property.
	 * @param sourceState the <code>BlockState</code> to get the property from.
	 * @param property    the <code>BlockState</code> property to copy.
	 * @param <T>         The actual type or class of the <code>BlockState</code> requirements of the property parameter.
	 * @return a BlockState on the target blockState with the property copied from the sourceState.
	 */
	public static @NotNull
	<T extends Comparable<T>> BlockState copyBlockStateProperty(
			@NotNull BlockState targetState,
			@NotNull BlockState sourceState,
			Property<T> property) {
		// Both states must define the property; setValue and getValue throw when it is missing.
		return targetState.setValue(property, sourceState.getValue(property));
	}

	/**
	 * Good for: getting what's in front of rotatable <code>BlockEntity</code>s and its rotatable <code>BlockState</code> properties.<br>
	 * Note: Does not get <code>BlockState</code> properties - only the <code>Block</code> located in front of the block property's given in the blockState.
	 *
	 * @param level    the <code>Level</code> of the provided <code>Block</code>'s position.
	 * @param blockPos the position of the specified <code>Block</code> in <code>Level</code>.
	 * @return the <code>Block</code> that's relatively faced to the specified <code>Block</code>.
	 */
	public static @Nullable Block getFacedBlock(@NotNull Level level, @NotNull BlockPos blockPos) {
		BlockState blockState = level.getBlockState(blockPos);
		// When a state has more than one facing property, they are tried in this order: FACING,
		// then HORIZONTAL_FACING, then FACING_HOPPER. The first one present decides the direction,
		// and null means the state has none.
		if (blockState.hasProperty(BlockStateProperties.FACING)) {
			return level.getBlockState(blockPos.relative(blockState.getValue(BlockStateProperties.FACING))).getBlock();
		} else if (blockState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
			return level.getBlockState(blockPos.relative(blockState.getValue(BlockStateProperties.HORIZONTAL_FACING))).getBlock();
		} else if (blockState.hasProperty(BlockStateProperties.FACING_HOPPER)) {
			return level.getBlockState(blockPos.relative(blockState.getValue(BlockStateProperties.FACING_HOPPER))).getBlock();
		}
		return null;
	}

	/**
	 * Good for: getting the relative BlockState facing another blockPos.
	 *
	 * @param level    the <code>Level</code> of the provided <code>Block</code>'s position.
	 * @param blockPos the position of the specified <code>Block</code> in <code>Level</code>.
	 * @return the <code>BlockState</code> that's relatively faced to the specified <code>Block</code>.
	 */
	public static @Nullable BlockState getFacedBlockState(@NotNull Level level, @NotNull BlockPos blockPos) {
		BlockState blockState = level.getBlockState(blockPos);
		if (blockState.hasProperty(BlockStateProperties.FACING)) {
			return level.getBlockState(blockPos.relative(blockState.getValue(BlockStateProperties.FACING)));
		} else if (blockState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
			return level.getBlockState(blockPos.relative(blockState.getValue(BlockStateProperties.HORIZONTAL_FACING)));
		} else if (blockState.hasProperty(BlockStateProperties.FACING_HOPPER)) {
			return level.getBlockState(blockPos.relative(blockState.getValue(BlockStateProperties.FACING_HOPPER)));
		}
		return null;
	}

	/**
	 * Good for: getting the relative faced blockPos facing another blockPos.
	 *
	 * @param level    the <code>Level</code> of the provided <code>Block</code>'s position.
	 * @param blockPos the position of the specified <code>Block</code> in <code>Level</code>.
	 * @return the position that's relatively faced to the specified <code>Block</code>, or {@link BlockPos#ZERO} if it has no facing.
	 */
	public static @NotNull BlockPos getFacedBlockPos(@NotNull Level level, @NotNull BlockPos blockPos) {
		BlockState blockState = level.getBlockState(blockPos);
		if (blockState.hasProperty(BlockStateProperties.FACING)) {
			return blockPos.relative(blockState.getValue(BlockStateProperties.FACING));
		} else if (blockState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
			return blockPos.relative(blockState.getValue(BlockStateProperties.HORIZONTAL_FACING));
		} else if (blockState.hasProperty(BlockStateProperties.FACING_HOPPER)) {
			return blockPos.relative(blockState.getValue(BlockStateProperties.FACING_HOPPER));
		}
		// BlockPos.ZERO stands for "no facing". A caller cannot tell it apart from a facing that
		// actually points at the origin.
		return BlockPos.ZERO;
	}

	public static boolean isFirstInChain(@NotNull Level level, BlockPos blockPos) {
		for (Direction direction : SignalGetter.DIRECTIONS) {
			BlockPos adjBlockPos = blockPos.relative(direction);
			// A position starts a chain when no same-block neighbour faces into it. An isolated
			// block therefore counts as first.
			if (level.getBlockState(adjBlockPos).getBlock() == level.getBlockState(blockPos).getBlock()
					&& getFacedBlockPos(level, adjBlockPos).equals(blockPos)) return false;
		}
		return true;
	}

	public static boolean isLastInChain(@NotNull Level level, BlockPos blockPos) {
		// The chain ends when the faced block is a different block than this one.
		return level.getBlockState(getFacedBlockPos(level, blockPos)).getBlock() != level.getBlockState(blockPos).getBlock();
	}

	/**
	 * Fluids are ignored by the pick.
	 *
	 * @param player the player to get this reached <code>BlockPos</code> from.
	 * @return position of a <code>Block</code> within the reached distance, or null if no block was reached.
	 */
	public static @Nullable BlockPos getReachedBlockPos(Player player) {
		double playerReach = getPlayerReach(player);
		// A partial tick of 0 uses the player's current rotation, and false makes fluids
		// transparent to the pick.
		HitResult hitResult = player.pick(playerReach, 0.0F, false);

		// Check if the player actually reached a block.
		return (hitResult.getType() == HitResult.Type.BLOCK) ? ((BlockHitResult) hitResult).getBlockPos() : null;
	}

	/**
	 * Fluids are ignored by the pick.
	 *
	 * @param player the player to get this reached <code>Block</code> from.
	 * @return block within the reached distance, or null if no block was reached.
	 */
	public static @Nullable Block getReachedBlock(Player player) {
		double playerReach = getPlayerReach(player);
		HitResult hitResult = player.pick(playerReach, 0.0F, false);

		// Check if the player actually reached a block.
		if (hitResult.getType() == HitResult.Type.BLOCK) {
			Level level = player.level();
			BlockPos blockPos = ((BlockHitResult) hitResult).getBlockPos();
			return level.getBlockState(blockPos).getBlock();
		}

		return null;
	}

	/**
	 * Entities behind the reached block are not reached.
	 *
	 * @param player the player to get this reached <code>Entity</code> from.
	 * @return entity within the reached distance, or null if no entity was hit.
	 */
	public static @Nullable Entity getReachedEntity(Player player) {
		double playerReach = getPlayerReach(player);
		HitResult hitResult = player.pick(playerReach, 0.0F, false);
		Vec3 eyePos = player.getEyePosition();
		Vec3 endPos = hitResult.getLocation();
		// The entity search covers only the segment from the eye to the block hit, or to the end
		// of the reach ray on a miss. Both the box and the squared-distance limit come from that
		// segment, so entities behind the reached block are never returned. Spectators and
		// non-pickable entities are filtered out.
		EntityHitResult entityHitResult = ProjectileUtil.getEntityHitResult(player, eyePos, endPos, new AABB(eyePos, endPos), entity -> !entity.isSpectator() && entity.isPickable(), eyePos.distanceToSqr(endPos));

		// Check if the player actually reached an entity.
		return (entityHitResult != null) ? entityHitResult.getEntity() : null;
	}

	public static double getPlayerReach(@NotNull Player player) {
		// Outside creative the reach is half a block shorter than the interaction range. For
		// example, a range of 4.5 gives a reach of 4.0.
		return player.isCreative() ? player.blockInteractionRange() : player.blockInteractionRange() - 0.5;
	}

	/**
	 * Determines if an item is marked as being able to be composted.
	 *
	 * @param itemStack the ItemStack to check.
	 * @return a true-false value if the item can be composted.
	 */
	public static boolean isCompostable(ItemStack itemStack) {
		// Only items with a positive composting chance count as compostable.
		return ComposterBlock.getValue(itemStack) > 0.0F;
	}

	public static float getCompostChance(ItemStack itemStack) {
		return ComposterBlock.getValue(itemStack);
	}

	// Logs every compostable item with its chance, only in a development environment.
	public static void logAllCompostables() {
		for (Item item : BuiltInRegistries.ITEM) {
			ItemStack defaultInstance = item.getDefaultInstance();
			float chance = getCompostChance(defaultInstance);
			// Checking the chance first means devenv() runs only for items that can be composted.
			// The output is logged at debug level.
			if (chance > 0.0F && devenv()) {
				LogUtils.getLogger().debug("{} ({})", BuiltInRegistries.ITEM.getKey(item), chance);
			}
		}
	}

	/**
	 * @param stack the itemStack to check.
	 * @return a true-false value if the slot is empty ({@link Items#AIR} or {@link Items#BARRIER}).
	 */
	public static boolean isSlotEmpty(@NotNull ItemStack stack) {
		// A barrier item is treated as an empty placeholder, in the same way as air.
		return stack.getItem() == Items.AIR || stack.getItem() == Items.BARRIER;
	}

	/**
	 * @param level the <code>Level</code> of the searched <code>Block</code>.
	 * @param pos   the position of the searched <code>Block</code>.
	 * @return the width of a block along the X axis. A cube shape block will normally return 1 as an answer, but can return as low as 0.
	 */
	public static double getBlockWidthX(@NotNull Level level, BlockPos pos) {
		// The empty collision context gives the block's outline shape. bounds() spans every part
		// of that shape, so an uneven block reports its full extent along the axis.
		return level.getBlockState(pos).getShape(level, pos, CollisionContext.empty()).bounds().getXsize();
	}

	/**
	 * @param level the <code>Level</code> of the searched <code>Block</code>.
	 * @param pos   the position of the searched <code>Block</code>.
	 * @return the height of a block along the Y axis. A cube shape block will normally return 1 as an answer, but can return as low as 0.
	 */
	public static double getBlockHeight(@NotNull Level level, BlockPos pos) {
		// For example, a half-height outline reports 0.5.
		return level.getBlockState(pos).getShape(level, pos, CollisionContext.empty()).bounds().getYsize();
	}

	/**
	 * @param level the <code>Level</code> of the searched <code>Block</code>.
	 * @param pos   the position of the searched <code>Block</code>.
	 * @return the width of a block along the Z axis. A cube shape block will normally return 1 as an answer, but can return as low as 0.
	 */
	public static double getBlockWidthZ(@NotNull Level level, BlockPos pos) {
		return level.getBlockState(pos).getShape(level, pos, CollisionContext.empty()).bounds().getZsize();
	}

	/**
	 * @param level the <code>Level</code> of the searched <code>Block</code>.
	 * @param pos   the position of the searched <code>Block</code>.
	 * @return true if the block has a {@link FarmBlock#MOISTURE} property with a moisture level above 0.
	 */
	public static boolean isBlockHydrated(@NotNull Level level, BlockPos pos) {
		BlockState blockState = level.getBlockState(pos);
		// Any block with the farmland MOISTURE property qualifies, and any moisture above 0 counts
		// as hydrated.
		return (blockState.hasProperty(FarmBlock.MOISTURE)) && (blockState.getValue(FarmBlock.MOISTURE) > 0);
	}

	/**
	 * @param block the <code>Block</code>.
	 * @return true if the block is a plant type that can grow on farmland and does not hold liquids.
	 */
	public static boolean canGrowOnFarmland(@NotNull Block block) {
		// Plants that can hold a liquid are rejected before any plant type is considered.
		return !(block instanceof LiquidBlockContainer) &&
				(block instanceof BushBlock || block instanceof CropBlock || block instanceof StemBlock
						|| block instanceof AttachedStemBlock || block instanceof FlowerBlock
						|| block instanceof SaplingBlock || block instanceof TallGrassBlock
						|| block instanceof DoublePlantBlock);
	}

	/**
	 * @param level the <code>Level</code> of the searched <code>Block</code>.
	 * @param pos   the position of the <code>Block</code> that can possibly age.
	 * @return if the plant is a {@link BushBlock} with an age property ranging from 0 up to 1-7.
	 */
	public static boolean canAge(@NotNull Level level, BlockPos pos) {
		BlockState plantState = level.getBlockState(pos);
		Block plantBlock = plantState.getBlock();

		if (plantBlock instanceof BushBlock) {
			// The age check depends on an IntegerProperty named "age" comparing equal to one built
			// with the same range. Only ranges 0..1 through 0..7 are tried, so a bush whose age
			// runs to 15 or 25 is reported as unable to age, and any block that is not a BushBlock
			// returns false before the loop.
			for (int i = 1; i <= 7; ++i) if (plantState.hasProperty(IntegerProperty.create("age", 0, i))) return true;
		}

		return false;
	}

	/**
	 * @param state the <code>BlockState</code> to check if the plant can age.
	 * @return if the <code>Block</code> has an integer property named "age".
	 */
	public static boolean hasAge(@NotNull BlockState state) {
		// Unlike canAge, this accepts an integer "age" property with any range, on any block type.
		for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
			if (property instanceof IntegerProperty && property.getName().equals("age")) return true;
		}

		return false;
	}

	/**
	 * @param block the <code>Block</code> to check if the plant's int MAX_AGE property can be obtained.
	 * @return if the <code>Block</code>'s class declares a static final int MAX_AGE field.
	 */
	public static boolean hasMaxAge(@NotNull Block block) {
		try {
			// getDeclaredField looks only at the block's exact class, never its superclasses. A
			// subclass that inherits MAX_AGE is therefore reported as having none.
			Field field = block.getClass().getDeclaredField("MAX_AGE");
			return field.getType() == int.class && Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers());
		} catch (NoSuchFieldException exception) {
			return false;
		}
	}

	/**
	 * @param state the <code>BlockState</code> of the plant.
	 * @return the value of the integer "age" property, or -1 if there is none.
	 */
	public static int getAge(@NotNull BlockState state) {
		for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
			if (property instanceof IntegerProperty prop && property.getName().equals("age")) {
				// The first integer property named "age" wins.
				return state.getValue(prop);
			}
		}

		return -1;
	}

	/**
	 * @param block the <code>Block</code> of the plant.
	 * @return the value of the block class's static final int MAX_AGE field, or -1 if it is missing or inaccessible.
	 */
	public static int getMaxAge(@NotNull Block block) {
		try {
			// Like hasMaxAge, this reads only a field declared on the exact class. The field must
			// be a static final int. getInt(null) works because the field is static. A field that
			// cannot be accessed returns -1 through the IllegalAccessException branch.
			Field field = block.getClass().getDeclaredField("MAX_AGE");
			if (field.getType() == int.class && Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
				return field.getInt(null);
			}
		} catch (NoSuchFieldException | IllegalAccessException e) {
			return -1;
		}

		return -1;
	}

	/**
	 * Sets the plant's age, clamped to the min and max values of its age property.
	 *
	 * @param level     the <code>Level</code> of the plant.
	 * @param pos       the position of the plant.
	 * @param newAge    the age to make the plant to be at instantly.
	 * @return true if the block had an age property and the block was updated.
	 */
	public static boolean setAge(@NotNull Level level, BlockPos pos, int newAge) {
		BlockState state = level.getBlockState(pos);
		for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
			if (property instanceof IntegerProperty prop && property.getName().equals("age")) {
				// The requested age is clamped to the property's own smallest and largest values.
				// For an age range of 0..7, a newAge of 10 becomes 7 and a newAge of -2 becomes 0.
				// The orElse(0) fallbacks are reached only if the property lists no values.
				int clampedAge = Math.max(prop.getPossibleValues().stream().min(Integer::compareTo).orElse(0), Math.min(newAge, prop.getPossibleValues().stream().max(Integer::compareTo).orElse(0)));
				// Only the first integer property named "age" is changed. The result is whatever
				// setBlockAndUpdate returns.
				return level.setBlockAndUpdate(pos, state.setValue(prop, clampedAge));
			}
		}

		return false;
	}

	/**
	 * @param block the <code>Block</code> of the plant.
	 * @param state the BlockState to get the plant's age.
	 * @return if the current plant state is max aged. Attached stems and torchflowers always count as max aged,
	 * unattached stems and torchflower crops never do.
	 */
	public static boolean isMaxAge(Block block, BlockState state) {
		// The order matters here. Stems carry an age property, but under this rule an unattached
		// stem never counts as mature and an attached one always does, so both are settled before
		// any age comparison.
		if (block instanceof AttachedStemBlock || block == Blocks.TORCHFLOWER) return true;
		if (block instanceof StemBlock || block == Blocks.TORCHFLOWER_CROP) {
			return false;
		}

		if (hasAge(state)) {
			int plantAge = getAge(state);
			// Crops use their own getMaxAge, which subclasses can override, instead of the
			// reflective field lookup.
			if (block instanceof CropBlock crop) {
				return plantAge >= crop.getMaxAge();
			} else if (hasMaxAge(block)) {
				// Blocks with an "age" property but no MAX_AGE declared on their own class fall
				// through and return false.
				return plantAge >= getMaxAge(block);
			}
		}

		return false;
	}

	/**
	 * @param level the <code>Level</code> of the stem.
	 * @param pos   the position of the attached stem.
	 * @return the Block relatively "attached" to the <code>AttachedStemBlock</code> in attached direction of the attached stem crop.
	 */
	public static @Nullable Block getAttachedCropBlock(@NotNull Level level, BlockPos pos) {
		BlockState stemState = level.getBlockState(pos);
		return stemState.getBlock() instanceof AttachedStemBlock ? getFacedBlock(level, pos) : null;
	}

	/**
	 * @param level the <code>Level</code> of the stem.
	 * @param pos   the position of the attached stem.
	 * @return the BlockState relatively "attached" to the <code>AttachedStemBlock</code> in attached direction of the attached stem crop.
	 */
	public static @Nullable BlockState getAttachedCropBlockState(@NotNull Level level, BlockPos pos) {
		BlockState stemState = level.getBlockState(pos);
		// The direction is read straight from HORIZONTAL_FACING, which attached stems carry.
		// getAttachedCropBlock instead goes through getFacedBlock's order of facing properties.
		return stemState.getBlock() instanceof AttachedStemBlock
				? level.getBlockState(pos.relative(stemState.getValue(BlockStateProperties.HORIZONTAL_FACING)))
				: null;
	}

	/**
	 * @param level the <code>Level</code> of the stem.
	 * @param pos   the position of the attached stem.
	 * @return the blockPos relatively "attached" to the <code>AttachedStemBlock</code> in attached direction of the attached stem crop.
	 */
	public static @Nullable BlockPos getAttachedCropBlockPos(@NotNull Level level, BlockPos pos) {
		BlockState stemState = level.getBlockState(pos);
		return stemState.getBlock() instanceof AttachedStemBlock ? pos.relative(stemState.getValue(BlockStateProperties.HORIZONTAL_FACING)) : null;
	}

	/**
	 * @param level the <code>Level</code> of the crop.
	 * @param pos   the position of the grown crop.
	 * @return true if a horizontally adjacent attached stem is attached to this crop.
	 */
	public static boolean isStemGrown(Level level, @NotNull BlockPos pos) {
		// Only the four horizontal neighbours are checked. A stem counts only when it is attached
		// and the block it faces is the same block as the one at pos.
		for (BlockPos adjPos : new BlockPos[]{pos.north(), pos.south(), pos.east(), pos.west()}) {
			if (level.getBlockState(adjPos).getBlock() instanceof AttachedStemBlock && getAttachedCropBlock(level, adjPos) == level.getBlockState(pos).getBlock()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @param blockState the BlockState to check; must have a {@link BlockStateProperties#WATERLOGGED} property.
	 * @return the value of the block's waterlogged property.
	 */
	public static boolean isWaterlogged(@NotNull BlockState blockState) {
		// getValue throws when the state lacks the WATERLOGGED property.
		return blockState.getValue(BlockStateProperties.WATERLOGGED);
	}

	public static boolean canBlockOxidize(@NotNull Block block) {
		// This amounts to a null check on the next oxidation stage.
		return Optional.ofNullable(DataMapHooks.getNextOxidizedStage(block)).isPresent();
	}

	public static BlockState getNextOxidizedBlockState(@NotNull BlockState blockState) {

		// The instanceof pattern also rejects a null lookup result, so a block with no next stage
		// returns null.
		if (DataMapHooks.getNextOxidizedStage(blockState.getBlock()) instanceof Block oxidizingBlock) {
			BlockState oxidizingBlockState = oxidizingBlock.defaultBlockState();

			for (Property<?> property : blockState.getProperties()) {
				// The weathering-stage property is skipped so the target block keeps its own
				// stage. Every other property of the source is copied across, which requires the
				// target block to define each of them.
				if (property instanceof EnumProperty<?> enumProperty && enumProperty.getValueClass() == WeatheringCopper.WeatherState.class) continue;
				oxidizingBlockState = copyBlockStateProperty(oxidizingBlockState, blockState, property);
			}

			return oxidizingBlockState;
		}

		return null;
	}

	public static BlockState getPreviousOxidizedBlockState(@NotNull BlockState blockState) {

		// This mirrors getNextOxidizedBlockState in the opposite direction, and returns null when
		// there is no earlier stage.
		if (DataMapHooks.getPreviousOxidizedStage(blockState.getBlock()) instanceof Block scrapedBlock) {
			BlockState scrapedBlockState = scrapedBlock.defaultBlockState();

			for (Property<?> property : blockState.getProperties()) {
				if (property instanceof EnumProperty<?> enumProperty && enumProperty.getValueClass() == WeatheringCopper.WeatherState.class) continue;
				scrapedBlockState = copyBlockStateProperty(scrapedBlockState, blockState, property);
			}

			return scrapedBlockState;
		}

		return null;
	}

	public static boolean isBlockWaxable(@NotNull Block block) {
		// This method tests the values of the inverse map, while isBlockWaxed tests its keys.
		return DataMapHooks.INVERSE_WAXABLES_DATAMAP.containsValue(block);
	}

	public static boolean isBlockWaxed(@NotNull Block block) {
		return DataMapHooks.INVERSE_WAXABLES_DATAMAP.containsKey(block);
	}

	public static @Nullable BlockState getWaxedBlockState(@NotNull BlockState blockState) {

		// As with the oxidation helpers, the waxed form receives every source property except the
		// weathering stage.
		if (DataMapHooks.getBlockWaxed(blockState.getBlock()) instanceof Block waxedBlock) {
			BlockState waxedBlockState = waxedBlock.defaultBlockState();

			for (Property<?> property : blockState.getProperties()) {
				if (property instanceof EnumProperty<?> enumProperty && enumProperty.getValueClass() == WeatheringCopper.WeatherState.class) continue;
				waxedBlockState = copyBlockStateProperty(waxedBlockState, blockState, property);
			}

			return waxedBlockState;
		}

		return null;
	}

	public static @Nullable BlockState getUnwaxedBlockState(@NotNull BlockState blockState) {

		if (DataMapHooks.getBlockUnwaxed(blockState.getBlock()) instanceof Block unwaxedBlock) {
			BlockState unwaxedBlockState = unwaxedBlock.defaultBlockState();

			for (Property<?> property : blockState.getProperties()) {
				if (property instanceof EnumProperty<?> enumProperty && enumProperty.getValueClass() == WeatheringCopper.WeatherState.class) continue;
				unwaxedBlockState = copyBlockStateProperty(unwaxedBlockState, blockState, property);
			}

			return unwaxedBlockState;
		}

		return null;
	}

	public static int countItemsInInventory(@NotNull Player player, Item item) {
		int count = 0;
		// Only non-equipment slots are counted, so armour and offhand items are ignored.
		for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
			if (stack.is(item)) {
				count += stack.getCount();
			}
		}
		return count;
	}

	public static void removeItemsFromInventory(@NotNull Player player, Item item, int amountToRemove) {
		for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
			if (stack.is(item)) {
				int stackCount = stack.getCount();
				// This takes from stacks in inventory order until the amount is met. For stacks of
				// 10 and 64 with 30 requested, the first stack drops to 0 (20 still owed) and the
				// second to 44. If fewer are held than requested, every matching stack is emptied.
				if (stackCount >= amountToRemove) {
					stack.shrink(amountToRemove);
					break;
				} else {
					stack.shrink(stackCount);
					amountToRemove -= stackCount;
				}
			}
		}
	}

	/**
	 * Unpacks the alpha component from a packed ARGB integer color
	 */
	public static float unpackAlphaARGB(int color) {
		// The shift is arithmetic, so the 0xFF mask is needed to drop the copied sign bits when
		// alpha is 128 or more. For 0x80FF0000, alpha is 128/255, about 0.502.
		return ((color >> 24) & 0xFF) / 255.0f;
	}

	/**
	 * Unpacks the red component from a packed ARGB integer color
	 */
	public static float unpackRedARGB(int color) {
		return ((color >> 16) & 0xFF) / 255.0f;
	}

	/**
	 * Unpacks the green component from a packed ARGB integer color
	 */
	public static float unpackGreenARGB(int color) {
		return ((color >> 8) & 0xFF) / 255.0f;
	}

	/**
	 * Unpacks the blue component from a packed ARGB integer color
	 */
	public static float unpackBlueARGB(int color) {
		return (color & 0xFF) / 255.0f;
	}

	/**
	 * Unpacks the red component from a packed RGBA integer color
	 */
	public static float unpackRedRGBA(int color) {
		// In RGBA the red channel sits in the highest byte, where ARGB keeps alpha.
		return ((color >> 24) & 0xFF) / 255.0f;
	}

	/**
	 * Unpacks the green component from a packed RGBA integer color
	 */
	public static float unpackGreenRGBA(int color) {
		return ((color >> 16) & 0xFF) / 255.0f;
	}

	/**
	 * Unpacks the blue component from a packed RGBA integer color
	 */
	public static float unpackBlueRGBA(int color) {
		return ((color >> 8) & 0xFF) / 255.0f;
	}

	/**
	 * Unpacks the alpha component from a packed RGBA integer color
	 */
	public static float unpackAlphaRGBA(int color) {
		return (color & 0xFF) / 255.0f;
	}

	/** Packs the color components into an ARGB integer (alpha in the highest byte). */
	public static int packColorARGB(float red, float green, float blue, float alpha) {
		// Values are truncated, not rounded, and the mask wraps out-of-range input. For example,
		// 0.5 gives 127, and 1.5 gives 382 & 0xFF = 126.
		int a = ((int) (alpha * 255.0f)) & 0xFF;
		int r = ((int) (red * 255.0f)) & 0xFF;
		int g = ((int) (green * 255.0f)) & 0xFF;
		int b = ((int) (blue * 255.0f)) & 0xFF;
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	/** Packs the color components into an RGBA integer (alpha in the lowest byte). */
	public static int packColorRGBA(float red, float green, float blue, float alpha) {
		int r = ((int) (red * 255.0f)) & 0xFF;
		int g = ((int) (green * 255.0f)) & 0xFF;
		int b = ((int) (blue * 255.0f)) & 0xFF;
		int a = ((int) (alpha * 255.0f)) & 0xFF;
		return (r << 24) | (g << 16) | (b << 8) | a;
	}

	/** Returns the RGB components of a hue that cycles with time * speed. */
	public static float @NotNull [] rainbowColorStrobe(float time, float speed, float saturation, float brightness) {
		// The hue wraps through % 1.0f, so the colour repeats every 1/speed units of time. Only
		// the three RGB components in 0..1 are returned, with no alpha.
		return Color.getHSBColor((time * speed) % 1.0f, saturation, brightness).getRGBColorComponents(null);
	}

	/** Correlates to the types of rainbow strobes prior to calling the strobe method. */
	public static final Map<String, Integer> strobeTypes = createMap();
	public static @NotNull Map<String, Integer> createMap() {
		Map<String, Integer> strobeTypesMap = new HashMap<>();
		strobeTypesMap.put("STROBE_BRIGHTNESS", 1);
		strobeTypesMap.put("STROBE_RAINBOW", 2);
		return strobeTypesMap;
	}

	/**
	 * Packs the level brightness with the block light and the sky light into a single integer.
	 *
	 * @param level the level that is being rendered.
	 * @param blockPos the position of the block.
	 * @return the packed light for the given position.
	 */
	public static int getLightLevel(@NotNull Level level, BlockPos blockPos) {
		// Each brightness is a raw 0..15 level. pack stores block light in the low bits and sky
		// light higher up, so block 15 with sky 0 packs to 240.
		return LightTexture.pack(level.getBrightness(LightLayer.BLOCK, blockPos), level.getBrightness(LightLayer.SKY, blockPos));
	}
}
