/*
 * Tests placing mulch from the item. A player can place it with a click aimed at the farmland, the
 * plant or a tall plant's upper half, and a dispenser can place it facing the farmland or the
 * plant. The tests also check the refusals where the spot is not valid. Each scene builds its
 * level through Farm, and placed mulch is read back as entities near SOIL; owner returns the saved
 * owner string, which is empty when there is none.
 */
package net.evlaza.verdantmulch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import net.evlaza.verdantmulch.entity.custom.MulchEntity;
import net.evlaza.verdantmulch.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class MulchItemTest {
    /**
     * Freshly planted wheat at age 0.
     */
    private static final BlockState WHEAT = Blocks.WHEAT.defaultBlockState();

    private static String owner(MulchEntity mulch) {
        // Returns the owner as saved on the entity, or an empty string when the tag has no
        // "Owner".
        return mulch.saveWithoutId(new CompoundTag()).getStringOr("Owner", "");
    }

    @Test
    void byHandTheMulchIsPlacedUnderThePlantAimedAtFarmlandPlantOrUpperHalf() {
        ServerLevel tallPlant = Farm.farm(7, Blocks.PITCHER_CROP.defaultBlockState());
        // The pitcher's upper half is placed two blocks above the soil so the third aim can hit
        // it.
        tallPlant.setBlockAndUpdate(Farm.SOIL.above().above(), Blocks.PITCHER_CROP.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER));
        // The aim points are the farmland's north face, the inside of the wheat block and the
        // inside of the pitcher's upper half.
        double[][] aims = {{0.5, 64.5, 0.0}, {0.5, 65.4, 0.5}, {0.5, 66.4, 0.5}};
        // Each aim gets its own level, and the third level holds the tall plant.
        ServerLevel[] levels = {Farm.farm(7, WHEAT), Farm.farm(7, WHEAT), tallPlant};
        for (int i = 0; i < aims.length; i++) {
            ServerPlayer player = Farm.player(levels[i], aims[i][0], aims[i][1], aims[i][2], 4);
            assertEquals(InteractionResult.SUCCESS, Farm.use(player));
            List<MulchEntity> placed = Farm.entities(levels[i], MulchEntity.class);
            assertEquals(1, placed.size());
            // Whatever was aimed at, the mulch lands at the farmland's block position, not at the
            // plant.
            assertEquals(Farm.SOIL, placed.get(0).blockPosition());
            assertEquals(player.getUUID().toString(), owner(placed.get(0)));
            assertEquals(3, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
            assertEquals(1, player.getStat(Stats.ITEM_USED.get(ModItems.MULCH.get())));
        }
    }

    @Test
    void byHandNothingIsPlacedOrUsedWhereTheSpotIsNotValid() {
        // Three spots that are not valid: farmland at its default moisture of 0, the plant
        // removed, and a mulch already present at SOIL.
        List<Consumer<ServerLevel>> spots = List.of(
                level -> level.setBlockAndUpdate(Farm.SOIL, Blocks.FARMLAND.defaultBlockState()),
                level -> level.setBlockAndUpdate(Farm.SOIL.above(), Blocks.AIR.defaultBlockState()),
                level -> level.addFreshEntity(new MulchEntity(level, 0, 64, 0, null)));
        for (Consumer<ServerLevel> spot : spots) {
            ServerLevel level = Farm.farm(7, WHEAT);
            spot.accept(level);
            // The count is taken after the spot is set up, because the third spot already holds
            // one mulch.
            int mulchBefore = Farm.entities(level, MulchEntity.class).size();
            ServerPlayer player = Farm.player(level, 0.5, 64.5, 0.0, 4);
            assertEquals(InteractionResult.FAIL, Farm.use(player));
            assertEquals(mulchBefore, Farm.entities(level, MulchEntity.class).size());
            // A failed use keeps all four items and adds nothing to the item-use stat.
            assertEquals(4, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
            assertEquals(0, player.getStat(Stats.ITEM_USED.get(ModItems.MULCH.get())));
        }
        ServerLevel level = Farm.farm(7, WHEAT);
        ServerPlayer skyward = Farm.player(level, 0.5, 80, 0.5, 4);
        // A hit on the farmland's top face, built by hand rather than picked.
        BlockHitResult farmland = new BlockHitResult(Farm.SOIL.getCenter(), Direction.UP, Farm.SOIL, false);
        // Even with that hit, the use fails for a player standing at y 80, far above the farmland.
        assertEquals(InteractionResult.FAIL, Farm.use(level, skyward, skyward.getItemInHand(InteractionHand.MAIN_HAND), farmland));
        // With no player at all, the use fails too.
        assertEquals(InteractionResult.FAIL, Farm.use(level, null, new ItemStack(ModItems.MULCH.get()), farmland));
        assertTrue(Farm.entities(level, MulchEntity.class).isEmpty());
    }

    @Test
    void aDispenserPlacesOwnerlessMulchFacingTheFarmlandOrThePlant() {
        // Two west-facing dispensers: one east of the farmland and one east of the plant.
        for (BlockPos dispenserPos : new BlockPos[]{Farm.SOIL.east(), Farm.SOIL.above().east()}) {
            ServerLevel level = Farm.farm(7, WHEAT);
            BlockSource dispenser = new BlockSource(level, dispenserPos, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.WEST));
            ItemStack stack = new ItemStack(ModItems.MULCH.get(), 2);
            // Uses the dispense behaviour registered for the mulch item, which takes one of the
            // two items.
            DispenserBlock.getDispenseMethod(stack).dispense(dispenser, stack);
            assertEquals(1, stack.getCount());
            // Dispensed mulch is saved with no owner.
            assertEquals("", owner(Farm.entities(level, MulchEntity.class).get(0)));

            // Drying the farmland removes the placed mulch on the next tick and leaves the spot
            // not valid.
            level.setBlockAndUpdate(Farm.SOIL, Blocks.FARMLAND.defaultBlockState());
            level.tickEntities();
            // On a spot that is not valid, the behaviour returns the same stack and leaves its
            // count unchanged.
            assertEquals(stack, DispenserBlock.getDispenseMethod(stack).dispense(dispenser, stack));
            assertEquals(1, stack.getCount());
            assertTrue(Farm.entities(level, MulchEntity.class).isEmpty());
        }
    }

    @Test
    void theStacksEntityDataIsHandedToThePlacedMulch() {
        ServerLevel level = Farm.farm(7, WHEAT.setValue(CropBlock.AGE, 2));
        ServerPlayer player = Farm.player(level, 0.5, 64.5, 0.0, 1);
        // Entity data on the stack under ENTITY_DATA is copied onto the new mulch, so a Time of
        // 1234 becomes its decompositionTime.
        CompoundTag data = new CompoundTag();
        data.putInt("Time", 1234);
        player.getItemInHand(InteractionHand.MAIN_HAND).set(DataComponents.ENTITY_DATA, CustomData.of(data));
        assertEquals(InteractionResult.SUCCESS, Farm.use(player));
        assertEquals(1234, Farm.entities(level, MulchEntity.class).get(0).decompositionTime);
    }
}
