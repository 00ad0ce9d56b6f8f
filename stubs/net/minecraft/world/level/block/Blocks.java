// Stand-in for Minecraft's Blocks, for running this mod here: the blocks the mod and its farm scenes use.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
    private static final VoxelShape EMPTY = Block.box(0, 0, 0, 0, 0, 0);
    private static final VoxelShape FULL = Block.box(0, 0, 0, 16, 16, 16);

    public static final Block AIR = register("air", new Block(EMPTY));
    /**
     * Water here is a plain block with no shape and no level property; Minecraft's water is a
     * liquid block whose state carries a fluid level.
     */
    public static final Block WATER = register("water", new Block(EMPTY));
    public static final Block STONE = register("stone", new Block(FULL));
    public static final Block FARMLAND = register("farmland", new FarmBlock());
    public static final Block WHEAT = register("wheat", new CropBlock("wheat", "wheat_seeds"));
    public static final Block CARROTS = register("carrots", new CropBlock("carrot", "carrot"));
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock());
    public static final Block TORCHFLOWER = register("torchflower", new FlowerBlock());
    public static final Block TORCHFLOWER_CROP = register("torchflower_crop", new TorchflowerCropBlock());
    public static final Block PITCHER_CROP = register("pitcher_crop", new PitcherCropBlock());
    public static final Block PUMPKIN = register("pumpkin", new Block(FULL));
    public static final Block MELON = register("melon", new Block(FULL));
    public static final Block PUMPKIN_STEM = register("pumpkin_stem", new StemBlock());
    public static final Block MELON_STEM = register("melon_stem", new StemBlock());
    public static final Block ATTACHED_PUMPKIN_STEM = register("attached_pumpkin_stem", new AttachedStemBlock());
    public static final Block ATTACHED_MELON_STEM = register("attached_melon_stem", new AttachedStemBlock());
    public static final Block DISPENSER = register("dispenser", new DispenserBlock());
    /**
     * The grates here differ only by id and carry a waterlogged property; Minecraft's unwaxed
     * grates also age into the next oxidation stage on random ticks.
     */
    public static final Block COPPER_GRATE = copper("copper_grate");
    public static final Block EXPOSED_COPPER_GRATE = copper("exposed_copper_grate");
    public static final Block WEATHERED_COPPER_GRATE = copper("weathered_copper_grate");
    public static final Block OXIDIZED_COPPER_GRATE = copper("oxidized_copper_grate");
    public static final Block WAXED_COPPER_GRATE = copper("waxed_copper_grate");
    public static final Block WAXED_EXPOSED_COPPER_GRATE = copper("waxed_exposed_copper_grate");
    public static final Block WAXED_WEATHERED_COPPER_GRATE = copper("waxed_weathered_copper_grate");
    public static final Block WAXED_OXIDIZED_COPPER_GRATE = copper("waxed_oxidized_copper_grate");

    private static Block copper(String name) {
        return register(name, new Block(FULL, BlockStateProperties.WATERLOGGED));
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
