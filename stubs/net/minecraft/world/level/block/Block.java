// Stand-in for Minecraft's Block, for running this mod here: a shape (one box) and the properties of its states.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block implements ItemLike {
    private final VoxelShape shape;
    private final StateDefinition stateDefinition;
    private final BlockState defaultState;

    public Block(VoxelShape shape, Property<?>... properties) {
        this.shape = shape;
        this.stateDefinition = new StateDefinition(List.of(properties));
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.getPossibleValues().get(0));
        }
        this.defaultState = new BlockState(this, values);
    }

    // a box in sixteenths of a block
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(new AABB(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16));
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public StateDefinition getStateDefinition() {
        return stateDefinition;
    }

    public VoxelShape getShape() {
        return shape;
    }

    public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        return true;
    }

    @Override
    public Item asItem() {
        // Looks up the item registered under the block's own id; Minecraft maps a block to the
        // item that places it, which for wheat is the seeds.
        return BuiltInRegistries.ITEM.getValue(BuiltInRegistries.BLOCK.getKey(this));
    }

    protected List<ItemStack> getDrops(BlockState state) {
        return asItem() == Items.AIR ? List.of() : List.of(new ItemStack(this));
    }

    public static void dropResources(BlockState state, Level level, BlockPos pos) {
        state.getBlock().getDrops(state).forEach(stack -> popResource(level, pos, stack));
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!level.isClientSide && !stack.isEmpty()) {
            // The item lands at a fixed point here; Minecraft scatters it at random around the
            // block centre and drops nothing when the doTileDrops game rule is off.
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.25, pos.getZ() + 0.5, stack));
        }
    }

    public record StateDefinition(List<Property<?>> properties) {
        public List<Property<?>> getProperties() {
            return properties;
        }
    }
}
