// Stand-in for NeoForge's DataMapHooks, for running this mod here: the oxidation stages and waxed forms of the copper blocks.
package net.neoforged.neoforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class DataMapHooks {
    private static final Block[] STAGES = {Blocks.COPPER_GRATE, Blocks.EXPOSED_COPPER_GRATE, Blocks.WEATHERED_COPPER_GRATE, Blocks.OXIDIZED_COPPER_GRATE};
    private static final Block[] WAXED = {Blocks.WAXED_COPPER_GRATE, Blocks.WAXED_EXPOSED_COPPER_GRATE, Blocks.WAXED_WEATHERED_COPPER_GRATE, Blocks.WAXED_OXIDIZED_COPPER_GRATE};
    // waxed block -> unwaxed block
    public static final Map<Block, Block> INVERSE_WAXABLES_DATAMAP = new HashMap<>();
    private static final Map<Block, Block> NEXT_STAGES = new HashMap<>();
    private static final Map<Block, Block> PREVIOUS_STAGES = new HashMap<>();

    static {
        for (int i = 0; i < STAGES.length; i++) {
            INVERSE_WAXABLES_DATAMAP.put(WAXED[i], STAGES[i]);
            if (i > 0) {
                NEXT_STAGES.put(STAGES[i - 1], STAGES[i]);
                PREVIOUS_STAGES.put(STAGES[i], STAGES[i - 1]);
            }
        }
    }

    // the lookups are declared wider than Block, so that the mod's `instanceof Block` patterns compile on Java 17
    public static Object getNextOxidizedStage(Block block) {
        return NEXT_STAGES.get(block);
    }

    public static Object getPreviousOxidizedStage(Block block) {
        return PREVIOUS_STAGES.get(block);
    }

    public static Object getBlockWaxed(Block block) {
        for (Map.Entry<Block, Block> entry : INVERSE_WAXABLES_DATAMAP.entrySet()) {
            if (entry.getValue() == block) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static Object getBlockUnwaxed(Block block) {
        return INVERSE_WAXABLES_DATAMAP.get(block);
    }
}
