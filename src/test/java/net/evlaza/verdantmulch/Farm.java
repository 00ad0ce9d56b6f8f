/*
 * Sets up the scene the mod's tests share: the mod is loaded on the client side, farmland of a
 * chosen moisture sits at SOIL and a plant stands on top of it. player puts a player near the
 * soil, aimed at a point and holding mulch, and use performs the click through the held item. A
 * typical test calls farm, then player, then use, and finally entities to read back what ended up
 * within eight blocks of the soil.
 */
package net.evlaza.verdantmulch;

import java.util.List;

import net.evlaza.verdantmulch.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

// A stand-in farm for the tests: the mod loaded as NeoForge would, farmland at SOIL and a plant on it.
final class Farm {
    /**
     * Every helper works around this one position, and the plant always goes at SOIL.above().
     */
    static final BlockPos SOIL = new BlockPos(0, 64, 0);

    static void load() {
        try {
            // Loading as the client side also makes client registrations such as the entity
            // renderers. A checked failure is rethrown unchecked, so callers, including static
            // initialisers, need not declare it.
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * moisture is written directly into FarmBlock.MOISTURE, whose range is 0 to 7. The tests use 7
     * for hydrated land.
     */
    static ServerLevel farm(int moisture, BlockState plant) {
        load();
        ServerLevel level = new ServerLevel();
        level.setBlockAndUpdate(SOIL, Blocks.FARMLAND.defaultBlockState().setValue(FarmBlock.MOISTURE, moisture));
        level.setBlockAndUpdate(SOIL.above(), plant);
        return level;
    }

    // a player two blocks north of the farmland, looking at the target point and holding mulch
    static ServerPlayer player(ServerLevel level, double x, double y, double z, int mulch) {
        ServerPlayer player = new ServerPlayer(level);
        // The feet stand at the centre of block x 0, z -2, level with the farmland's top at y 65.
        player.setPos(0.5, 65, -1.5);
        // These are offsets from the eye, which sits 1.62 above the feet at y 66.62; dz is
        // measured from z -1.5.
        double dx = x - 0.5, dy = y - 66.62, dz = z + 1.5;
        // Yaw and pitch follow the game's convention: yaw 0 faces +z (south) and a positive pitch
        // looks down. Example: aiming at (0.5, 64.5, 0) gives dx 0, dz 1.5 and dy -2.12, so yaw is
        // 0 and pitch is atan2(2.12, 1.5), about 54.7 degrees down.
        player.setRot((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) Math.toDegrees(Math.atan2(-dy, Math.hypot(dx, dz))));
        level.addFreshEntity(player);
        // A mulch count of 0 gives an empty stack, which is how tests make a player who holds
        // nothing.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MULCH.get(), mulch));
        return player;
    }

    // the host's right click: the pick's block, used with the held item
    static InteractionResult use(Level level, Player player, ItemStack stack, BlockHitResult hit) {
        // The stack is always used as if it were in the main hand.
        return stack.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, hit));
    }

    static InteractionResult use(ServerPlayer player) {
        // Picks blocks only, ignoring fluids, up to the player's block reach. Whatever that pick
        // returns, even a miss, is passed on to the held item.
        return use(player.level(), player, player.getItemInHand(InteractionHand.MAIN_HAND), (BlockHitResult) player.pick(player.blockInteractionRange(), 0f, false));
    }

    static <T extends Entity> List<T> entities(Level level, Class<T> type) {
        // The box is the soil's one-block box grown by 8 on every side, a 17-block cube centred on
        // SOIL.
        return level.getEntitiesOfClass(type, new AABB(SOIL).inflate(8, 8, 8));
    }
}
