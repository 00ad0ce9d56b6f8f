/*
 * Tests the ModUtils helpers one family at a time on a bare server level. The families are reading
 * and clamping block ages, following a chain of blocks by their facing, finding an attached stem's
 * fruit, stepping copper through oxidation and wax, finding the nearest reachable entity, counting
 * and removing inventory items, checking shapes around a centre, and packing colours. JUnit
 * creates a new instance for each test, so every test gets a fresh level and the position (0, 64,
 * 0).
 */
package net.evlaza.verdantmulch.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class ModUtilsTest {
    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @Test
    void agesAreReadFromTheAgePropertyAndSetWithinItsRange() {
        level.setBlockAndUpdate(pos, Blocks.SWEET_BERRY_BUSH.defaultBlockState());
        // A berry bush has an AGE_3 property, so it can age and has a maximum of 3.
        assertTrue(ModUtils.canAge(level, pos) && ModUtils.hasAge(level.getBlockState(pos)) && ModUtils.hasMaxAge(Blocks.SWEET_BERRY_BUSH));
        assertEquals(3, ModUtils.getMaxAge(Blocks.SWEET_BERRY_BUSH));
        // setAge clamps to the property's range, so 9 is stored as 3 and -2 as 0. It returns true
        // when the state changed, so setting 0 again returns false.
        assertTrue(ModUtils.setAge(level, pos, 9));
        assertEquals(3, ModUtils.getAge(level.getBlockState(pos)));
        assertTrue(ModUtils.isMaxAge(Blocks.SWEET_BERRY_BUSH, level.getBlockState(pos)));
        assertTrue(ModUtils.setAge(level, pos, -2));
        assertEquals(0, ModUtils.getAge(level.getBlockState(pos)));
        assertFalse(ModUtils.setAge(level, pos, 0));
        assertFalse(ModUtils.isMaxAge(Blocks.SWEET_BERRY_BUSH, level.getBlockState(pos)));

        level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        // Stone has no age: every check is false, setAge changes nothing, and both getters return
        // -1.
        assertFalse(ModUtils.canAge(level, pos) || ModUtils.hasAge(Blocks.STONE.defaultBlockState()) || ModUtils.setAge(level, pos, 1));
        assertEquals(-1, ModUtils.getAge(Blocks.STONE.defaultBlockState()));
        assertEquals(-1, ModUtils.getMaxAge(Blocks.STONE));
        assertEquals(7, ModUtils.getMaxAge(Blocks.WHEAT));
        // isMaxAge has special cases: a grown torchflower counts as at its maximum, and a pumpkin
        // stem at its top age of 7 does not.
        assertTrue(ModUtils.isMaxAge(Blocks.TORCHFLOWER, Blocks.TORCHFLOWER.defaultBlockState()));
        assertFalse(ModUtils.isMaxAge(Blocks.PUMPKIN_STEM, Blocks.PUMPKIN_STEM.defaultBlockState().setValue(BlockStateProperties.AGE_7, 7)));
    }

    @Test
    void facedBlocksFollowTheFacingAlongAChain() {
        BlockState east = Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST);
        // Three east-facing dispensers in a row at x 0 to 2, with stone at x 3 ending the row.
        for (int x = 0; x < 3; x++) level.setBlockAndUpdate(pos.offset(x, 0, 0), east);
        level.setBlockAndUpdate(pos.offset(3, 0, 0), Blocks.STONE.defaultBlockState());
        // The faced block is the one the facing points at, here the next dispenser to the east.
        assertSame(Blocks.DISPENSER, ModUtils.getFacedBlock(level, pos));
        assertEquals(pos.east(), ModUtils.getFacedBlockPos(level, pos));
        // From the last dispenser, the faced block is the stone.
        assertSame(Blocks.STONE.defaultBlockState(), ModUtils.getFacedBlockState(level, pos.offset(2, 0, 0)));
        // The dispenser at x 0 is first in the chain and the one at x 2 is last, while the middle
        // one at x 1 is neither.
        assertTrue(ModUtils.isFirstInChain(level, pos) && ModUtils.isLastInChain(level, pos.offset(2, 0, 0)));
        assertFalse(ModUtils.isFirstInChain(level, pos.east()) || ModUtils.isLastInChain(level, pos.east()));
        // Stone has no facing, so getFacedBlock returns null while getFacedBlockPos returns
        // BlockPos.ZERO.
        assertNull(ModUtils.getFacedBlock(level, pos.offset(3, 0, 0)));
        assertEquals(BlockPos.ZERO, ModUtils.getFacedBlockPos(level, pos.offset(3, 0, 0)));
        // copyBlockStateProperty moves the FACING value from east onto the default dispenser,
        // giving a state equal to east.
        assertEquals(east, ModUtils.copyBlockStateProperty(Blocks.DISPENSER.defaultBlockState(), east, DispenserBlock.FACING));
    }

    @Test
    void anAttachedStemLeadsToItsFruit() {
        // The stem faces south, so its fruit is looked for one block to the south.
        level.setBlockAndUpdate(pos, Blocks.ATTACHED_MELON_STEM.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.SOUTH));
        level.setBlockAndUpdate(pos.south(), Blocks.MELON.defaultBlockState());
        assertSame(Blocks.MELON, ModUtils.getAttachedCropBlock(level, pos));
        assertSame(Blocks.MELON.defaultBlockState(), ModUtils.getAttachedCropBlockState(level, pos));
        assertEquals(pos.south(), ModUtils.getAttachedCropBlockPos(level, pos));
        // isStemGrown takes the fruit's position. It holds while an attached stem points at that
        // fruit and turns false once the stem is a plain one.
        assertTrue(ModUtils.isStemGrown(level, pos.south()));
        level.setBlockAndUpdate(pos, Blocks.MELON_STEM.defaultBlockState());
        // A plain stem has no fruit, so this position is null, unlike getFacedBlockPos, which
        // returns ZERO.
        assertNull(ModUtils.getAttachedCropBlockPos(level, pos));
        assertFalse(ModUtils.isStemGrown(level, pos.south()));
    }

    @Test
    void copperStepsThroughItsStagesAndWaxKeepingItsOtherProperties() {
        // WATERLOGGED is set so each step can be seen to carry the other properties over.
        BlockState wet = Blocks.EXPOSED_COPPER_GRATE.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true);
        // Exposed copper steps forward to weathered and back to plain copper.
        assertEquals(Blocks.WEATHERED_COPPER_GRATE.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true), ModUtils.getNextOxidizedBlockState(wet));
        assertEquals(Blocks.COPPER_GRATE.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true), ModUtils.getPreviousOxidizedBlockState(wet));
        BlockState waxed = ModUtils.getWaxedBlockState(wet);
        assertEquals(Blocks.WAXED_EXPOSED_COPPER_GRATE.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true), waxed);
        // Unwaxing gives back exactly the state that was waxed.
        assertEquals(wet, ModUtils.getUnwaxedBlockState(waxed));
        assertTrue(ModUtils.canBlockOxidize(Blocks.COPPER_GRATE) && ModUtils.isBlockWaxable(Blocks.COPPER_GRATE) && ModUtils.isBlockWaxed(Blocks.WAXED_COPPER_GRATE));
        // Fully oxidized copper cannot oxidize any further, and plain copper is not waxed.
        assertFalse(ModUtils.canBlockOxidize(Blocks.OXIDIZED_COPPER_GRATE) || ModUtils.isBlockWaxed(Blocks.COPPER_GRATE));
        // Plain copper has no earlier stage, so the result is null.
        assertNull(ModUtils.getPreviousOxidizedBlockState(Blocks.COPPER_GRATE.defaultBlockState()));
    }

    @Test
    void theReachedEntityIsTheNearestPickableOneThatNoBlockHides() {
        // The second player serves as the mob and stands three blocks south of the first.
        ServerPlayer player = new ServerPlayer(level), mob = new ServerPlayer(level);
        player.setPos(0.5, 64, 0.5);
        mob.setPos(0.5, 64, 3.5);
        level.addFreshEntity(player);
        level.addFreshEntity(mob);
        // An item entity lies between them at z 1.5 but is passed over, since item entities are
        // not pickable.
        level.addFreshEntity(new ItemEntity(level, 0.5, 65.5, 1.5, new ItemStack(Items.WHEAT)));
        // The player keeps the default yaw of 0, facing south, and so looks toward the mob.
        assertSame(mob, ModUtils.getReachedEntity(player));
        // Stone at (0, 65, 2) sits on the line of sight, so no entity is reached.
        level.setBlockAndUpdate(new BlockPos(0, 65, 2), Blocks.STONE.defaultBlockState());
        assertNull(ModUtils.getReachedEntity(player));
    }

    @Test
    void itemsAreRemovedAcrossSeveralStacks() {
        ServerPlayer player = new ServerPlayer(level);
        // Slots 1 to 3 of the main inventory hold two wheat stacks of 5 with carrots between them.
        var items = player.getInventory().getNonEquipmentItems();
        items.set(1, new ItemStack(Items.WHEAT, 5));
        items.set(2, new ItemStack(Items.CARROT, 3));
        items.set(3, new ItemStack(Items.WHEAT, 5));
        assertEquals(10, ModUtils.countItemsInInventory(player, Items.WHEAT));
        // Removing 7 wheat empties the first stack of 5 and takes 2 from the second, leaving it at
        // 3.
        ModUtils.removeItemsFromInventory(player, Items.WHEAT, 7);
        assertEquals(0, items.get(1).getCount());
        assertEquals(3, items.get(3).getCount());
        // The carrots in between are left untouched.
        assertEquals(3, ModUtils.countItemsInInventory(player, Items.CARROT));
    }

    @Test
    void areasIncludeTheirBordersOnly() {
        // c is the centre for every shape check below.
        BlockPos c = BlockPos.ZERO;
        // x 2 lies on the border and counts, while x 3 lies outside.
        assertTrue(ModUtils.isWithinBounds(new BlockPos(2, 0, 2), c, new BlockPos(2, 2, 2)));
        assertFalse(ModUtils.isWithinBounds(new BlockPos(3, 0, 2), c, new BlockPos(2, 2, 2)));
        // (2, -2, 2) is inside the cube of radius 2 but outside the sphere, because its distance
        // from c, about 3.46, is over 2.
        assertTrue(ModUtils.isWithinCube(c, new BlockPos(2, -2, 2), 2) && !ModUtils.isWithinSphere(c, new BlockPos(2, -2, 2), 2));
        assertTrue(ModUtils.isWithinSphere(c, new BlockPos(0, -2, 0), 2) && !ModUtils.isWithinSphere(c, new BlockPos(0, -3, 0), 2));
        // The boolean chooses the upper half: y +2 is in the upper hemisphere but not the lower,
        // and y -2 is in the lower.
        assertTrue(ModUtils.isWithinHemisphere(c, new BlockPos(0, 2, 0), 2, true) && !ModUtils.isWithinHemisphere(c, new BlockPos(0, 2, 0), 2, false));
        assertTrue(ModUtils.isWithinHemisphere(c, new BlockPos(0, -2, 0), 2, false));
        // The cylinder has radius 2 and height 5. (2, 5, 0) sits on both borders and counts, while
        // y 6 is above the height.
        assertTrue(ModUtils.isWithinCylinder(c, new BlockPos(2, 5, 0), 2, 5) && !ModUtils.isWithinCylinder(c, new BlockPos(2, 6, 0), 2, 5));
        // (2, 0, 1) is about 2.24 from the axis, outside the radius of 2.
        assertFalse(ModUtils.isWithinCylinder(c, new BlockPos(2, 0, 1), 2, 5));
        level.setBlockAndUpdate(new BlockPos(1, 1, 1), Blocks.STONE.defaultBlockState());
        // The reach is given per axis: stone at (1, 1, 1) is found with a reach of 1 on each axis
        // but not with an x reach of 0.
        assertTrue(ModUtils.isNearBlock(level, c, 1, 1, 1, Blocks.STONE) && !ModUtils.isNearBlock(level, c, 0, 1, 1, Blocks.STONE));
    }

    @Test
    void coloursSurviveAPackAndUnpackRoundTrip() {
        int argb = 0x80C69C6D, rgba = 0xC69C6D80;
        // Unpacking the four channels and packing them again gives back the same int, in both
        // orders.
        assertEquals(argb, ModUtils.packColorARGB(ModUtils.unpackRedARGB(argb), ModUtils.unpackGreenARGB(argb), ModUtils.unpackBlueARGB(argb), ModUtils.unpackAlphaARGB(argb)));
        assertEquals(rgba, ModUtils.packColorRGBA(ModUtils.unpackRedRGBA(rgba), ModUtils.unpackGreenRGBA(rgba), ModUtils.unpackBlueRGBA(rgba), ModUtils.unpackAlphaRGBA(rgba)));
        // The same red 0xC6 sits in ARGB's second byte and in RGBA's first, and both unpackers
        // read it.
        assertEquals(ModUtils.unpackRedARGB(argb), ModUtils.unpackRedRGBA(rgba));
    }
}
