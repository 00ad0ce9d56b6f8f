/*
 * Runs the mod end to end outside the game: it loads the mod, puts moist farmland at (0, 64, 0)
 * with fully grown wheat above it, and gives a nearby player four mulch. The right click goes the
 * way the host would route it: a pick limited to the player's reach finds a block, and the held
 * item's useOn gets a context built from that hit. It then lists the mulch entities near the
 * farmland, ticks every entity once, and prints the wheat's age, any dropped items and the
 * player's mulch stat, so the output shows what useOn and one tick changed.
 */
package net.evlaza.verdantmulch.example;

import net.evlaza.verdantmulch.entity.custom.MulchEntity;
import net.evlaza.verdantmulch.item.ModItems;
import net.evlaza.verdantmulch.stats.ModStats;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

// The host's part: loads the mod as NeoForge would, then a player lays mulch under ripe wheat on a stand-in farm.
public class FarmScene {
    public static void main(String[] args) throws Exception {
        // Runs first, so the mod's registrations exist before the mulch item and the stat are
        // looked up below.
        ModLoader.load(Dist.CLIENT);

        ServerLevel level = new ServerLevel();
        BlockPos farmland = new BlockPos(0, 64, 0);
        // Moisture 7 is the wettest state farmland can have.
        level.setBlockAndUpdate(farmland, Blocks.FARMLAND.defaultBlockState().setValue(FarmBlock.MOISTURE, 7));
        // Age 7 equals CropBlock.MAX_AGE, so the wheat is ripe and, by CropBlock.getDrops,
        // breaking it yields its produce as well as a seed.
        level.setBlockAndUpdate(farmland.above(), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7));

        // the player stands two blocks north of the wheat, facing south and looking down at it
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 65, -1.5);
        player.setRot(0f, 35f);
        level.addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MULCH.get(), 4));

        // a right click: the host picks the block in reach and hands the use to the held item
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        // The cast takes the result as a block hit; the pick covers the player's block reach, with
        // partial tick 0 and fluids not hit.
        BlockHitResult hit = (BlockHitResult) player.pick(player.blockInteractionRange(), 0f, false);
        // useOn gets this same stack object, so anything the item removes from it shows in
        // held.getCount() on the next line.
        InteractionResult result = held.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, held, hit));
        System.out.println("right-click on " + hit.getBlockPos() + ": " + result + ", mulch left in hand: " + held.getCount());

        // AABB(farmland) spans (0, 64, 0) to (1, 65, 1); inflating by 2 on each axis gives (-2,
        // 62, -2) to (3, 67, 3), which takes in the wheat block and its neighbours.
        AABB around = new AABB(farmland).inflate(2, 2, 2);
        for (MulchEntity mulch : level.getEntitiesOfClass(MulchEntity.class, around)) {
            // getPosition(0f) is where the entity was at the start of the current tick;
            // blockPosition is the block it stands in.
            System.out.println("mulch placed at " + mulch.getPosition(0f) + " on " + mulch.blockPosition());
        }

        // After this, removed entities have left the level, so one that removed itself during its
        // tick no longer shows in the queries below.
        level.tickEntities();
        System.out.println("wheat age after the tick: " + level.getBlockState(farmland.above()).getValue(CropBlock.AGE));
        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, around)) {
            System.out.println("dropped: " + item.getItem());
        }
        System.out.println("verdantmulch:mulch_auto_harvests of the player: " + player.getStat(Stats.CUSTOM.get(ModStats.CROP_AUTO_HARVESTED)));
    }
}
