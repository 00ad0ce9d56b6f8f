/*
 * Implements the mulch item, which places a MulchEntity on hydrated farmland that carries an
 * accepted plant. Both a player using the item and a dispenser facing such a spot go through the
 * same chain: validPosition turns the target into the farmland position, validPlacement checks
 * permission, build height and existing mulch, and placeMulch spawns the entity. A stack is
 * consumed only after placement succeeds. The item also counts as furnace fuel.
 */
package net.evlaza.verdantmulch.item.custom;

import javax.annotation.Nullable;

import net.evlaza.verdantmulch.entity.custom.MulchEntity;
import net.evlaza.verdantmulch.item.ModItems;
import net.evlaza.verdantmulch.util.ModTags;
import net.evlaza.verdantmulch.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.entity.FuelValues;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class MulchItem extends Item {

    public MulchItem(Properties itemProperties) {
        super(itemProperties);

        // The static behavior field declared lower down is already set here, because class
        // initialization finishes before any constructor runs.
        DispenserBlock.registerBehavior(this, MULCH_DISPENSER_BEHAVIOR);
    }

    @Override
    public @NotNull InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        InteractionHand hand = context.getHand();
        Player player = context.getPlayer();
        // Placement needs a player, because the target is found from the player's reach rather
        // than from the clicked block.
        if (player == null) {
            return InteractionResult.FAIL;
        }
        Direction direction = player.getDirection();
        if (direction == Direction.DOWN) {
            return InteractionResult.FAIL;
        }
        ItemStack stack = player.getItemInHand(hand);
        if (stack.getItem() != ModItems.MULCH.get()) {
            return InteractionResult.FAIL;
        }

        // The target comes from ModUtils.getReachedBlockPos(player), not from the context's
        // clicked position, and validPosition converts it to the farmland below the plant.
        BlockPos validPos = validPosition(level, ModUtils.getReachedBlockPos(player));
        if (validPos == null) {
            return InteractionResult.FAIL;
        }
        if (!validPlacement(level, player, validPos, direction,stack)) {
            return InteractionResult.FAIL;
        }
        if (!placeMulch(level, player, validPos, stack)) {
            return InteractionResult.FAIL;
        }

        // The stack is shrunk only on the server and never in creative mode; the client still
        // returns SUCCESS so the swing shows at once.
        if (!level.isClientSide && !player.isCreative()) {
            stack.shrink(1);
        }
        player.awardStat(Stats.ITEM_USED.get(this));
        player.swing(hand, true);
        if (!level.isClientSide) {
            player.gameEvent(GameEvent.ITEM_INTERACT_FINISH);
            // The level event is played at the block next to the clicked face of the farmland
            // position.
            level.levelEvent(1505, validPos.relative(context.getClickedFace()), 0);
        }
        return InteractionResult.SUCCESS;
    }

    // accepts either the farmland or the plant on it and returns the farmland position
    private static BlockPos validPosition(Level level, BlockPos pos) {
        if (pos == null) {
            return null;
        }
        // The first case covers aiming at the farmland itself with a valid plant directly above
        // it.
        if (validSoil(level, pos) && validPlant(level, pos.above())) {
            return pos;
        }
        // Aiming at the upper half of a two-block plant moves down to its lower half. For example,
        // with farmland at y=64 and a tall plant at y=65 and 66, aiming at 66 gives 65, which
        // passes the plant check, and the method returns 64.
        if (level.getBlockState(pos).getBlock() instanceof DoublePlantBlock &&
                level.getBlockState(pos).getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.UPPER) {
            pos = pos.below();
        }
        if (validPlant(level, pos) && validSoil(level, pos.below())) {
            return pos.below();
        }
        return null;
    }

    public static boolean validSoil(@NotNull Level level, BlockPos pos) {
        BlockState soil = level.getBlockState(pos);
        // The soil must be farmland, report the 15/16 block height from ModUtils, be hydrated, and
        // still be able to survive where it is. Any one failure rejects the spot.
        return soil.getBlock() instanceof FarmBlock && ModUtils.getBlockHeight(level, pos) == ModUtils.BLOCK_HEIGHT_15_16TH &&
                ModUtils.isBlockHydrated(level, pos) && soil.canSurvive(level, pos);
    }

    public static boolean validPlant(@NotNull Level level, BlockPos pos) {
        Block plant = level.getBlockState(pos).getBlock();
        // Because && binds tighter than ||, a plant that ModUtils says can grow on farmland passes
        // even if it is a LiquidBlockContainer; the liquid exclusion applies only to plants
        // matched by the tag.
        return !(plant instanceof LiquidBlockContainer) && plant.defaultBlockState().is(ModTags.CollectedBlocks.TAG_VIABLE_MULCH_FLORA) || ModUtils.canGrowOnFarmland(plant);
    }

    private static boolean validPlacement(Level level, @Nullable Player player, BlockPos pos, Direction dir, ItemStack stack) {
        // A dispenser passes a null player, so the permission check is skipped for dispensers.
        if (player != null && !player.mayUseItemAt(pos, dir, stack)) {
            return false;
        }
        if (level.isOutsideBuildHeight(pos)) {
            return false;
        }
        if (hasMulch(level, pos)) {
            return false;
        }
        return true;
    }

    public static boolean hasMulch(@NotNull Level level, BlockPos pos) {
        // Inflating by 1.0 only on the y axis makes the box span from one block below the farmland
        // to two blocks above it, so mulch already in that column blocks a new placement.
        return !level.getEntitiesOfClass(MulchEntity.class, new AABB(pos).inflate(0.0, 1.0, 0.0)).isEmpty();
    }

    private static boolean placeMulch(Level level, @Nullable Player player, @NotNull BlockPos pos, ItemStack stack) {
        // The entity is built at the farmland's integer coordinates and decides for itself whether
        // its surface is valid; when it is not, nothing is spawned and the caller consumes no
        // item.
        MulchEntity mulchEntity = new MulchEntity(level, pos.getX(), pos.getY(), pos.getZ(), player);
        if (!mulchEntity.onValidSurface()) {
            return false;
        } else {
            // Entity data stored on the stack is copied onto the new entity before it is added to
            // the world.
            CustomData customdata = stack.getOrDefault(DataComponents.ENTITY_DATA, CustomData.EMPTY);
            if (!customdata.isEmpty()) {
                EntityType.updateCustomEntityTag(level, player, mulchEntity, customdata);
            }
            // The entity is added only on the server; the sound is still played on both sides.
            if (!level.isClientSide) {
                level.addFreshEntity(mulchEntity);
            }
            mulchEntity.playPlaceSound();
            return true;
        }
    }

    @Override
    public int getBurnTime(@NotNull ItemStack itemStack, @Nullable RecipeType<?> recipeType, @NotNull FuelValues fuelValues) {
        // Returns the same burn time for every recipe type.
        return BURN_TIME;
    }

    /**
     * The dispenser targets the block in front of its face. On any failed check it returns the
     * stack unchanged, so no item is used.
     */
    private static final DefaultDispenseItemBehavior MULCH_DISPENSER_BEHAVIOR = new DefaultDispenseItemBehavior() {
        public @NotNull ItemStack execute(@NotNull BlockSource source, @NotNull ItemStack stack) {
            Direction direction = source.state().getValue(DispenserBlock.FACING);
            Level level = source.level();
            BlockPos targetPos = source.pos().relative(direction);
            Player player = null;
            targetPos = validPosition(level, targetPos);
            if (targetPos == null) {
                return stack;
            }
            if (!validPlacement(level, player, targetPos, direction, stack)) {
                return stack;
            }
            if (!placeMulch(level, player, targetPos, stack)) {
                return stack;
            }
            // Unlike player use, a successful dispense always consumes one item, since there is no
            // creative-mode player to exempt.
            stack.shrink(1);
            return stack;
        }
    };

    /**
     * Used as the registry path when ModItems registers the item.
     */
    public static final String ITEM_NAME = "mulch";
    public static final int BURN_TIME = 80;

}
