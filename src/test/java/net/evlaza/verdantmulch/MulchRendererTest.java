/*
 * Renders a mulch entity with the renderer that loading the mod registers, recording every render
 * type requested and every vertex written. draw appends to the two shared lists, and the tests
 * clear the vertices between draws. After each test the client's level is cleared so one test's
 * light does not carry into the next. The checks cover the texture and cutout render type, the
 * flat shape, the colour moving from living to dead as freshness falls, and where the light comes
 * from.
 */
package net.evlaza.verdantmulch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.evlaza.verdantmulch.entity.ModEntities;
import net.evlaza.verdantmulch.entity.client.MulchRenderer;
import net.evlaza.verdantmulch.entity.custom.MulchEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LightLayer;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MulchRendererTest {
    /**
     * One entry per vertex holding x, y, z, the packed colour and the packed light, each stored as
     * a float.
     */
    private final List<float[]> vertices = new ArrayList<>();
    private final List<RenderType> renderTypes = new ArrayList<>();

    // draws mulch of the given freshness with the renderer that the client registered; each vertex as x, y, z, colour, light
    @SuppressWarnings("unchecked")
    private void draw(ClientLevel level, double timePercent, int packedLight) {
        Farm.load();
        // The provider registered for the mulch type is built with the model layers the mod
        // registered.
        MulchRenderer renderer = (MulchRenderer) ((EntityRendererProvider<MulchEntity>) ModLoader.RENDERERS.get(ModEntities.MULCH_ENTITY.get()))
                .create(new EntityRendererProvider.Context(ModLoader.LAYERS));
        MulchEntity mulch = new MulchEntity(level, 3, 64, 5, null);
        // timePercent 1 is fresh mulch and 0 is fully decomposed; it is set directly here rather
        // than reached by ticking.
        mulch.timePercent = timePercent;
        EntityRenderState state = renderer.createRenderState();
        // The render state is filled from the entity before render, so render works from the state
        // alone.
        renderer.extractRenderState(mulch, state, 0f);
        renderer.render(state, new PoseStack(), renderType -> {
            renderTypes.add(renderType);
            // Each buffer records only position, colour and light, and drops u, v, overlay and the
            // normals.
            return (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> vertices.add(new float[]{x, y, z, color, light});
        }, packedLight);
    }

    @AfterEach
    void leaveTheClientLevel() {
        // Minecraft's level is shared between tests, so leaving it set would feed one test's light
        // into the next.
        Minecraft.getInstance().level = null;
    }

    @Test
    void mulchIsDrawnWithItsTextureFadingFromTheLivingToTheDeadColour() {
        draw(new ClientLevel(), 1.0, 0);
        assertEquals(List.of(RenderType.entityCutout(ResourceLocation.fromNamespaceAndPath("verdantmulch", "textures/entity/mulch.png"))), renderTypes);
        // 24 vertices are six quads of four, a box one block square and 1/16 of a block high
        // around the origin.
        assertEquals(24, vertices.size());
        for (float[] vertex : vertices) {
            assertTrue(vertex[0] >= -0.5 && vertex[0] <= 0.5 && vertex[1] >= 0 && vertex[1] <= 1 / 16f && vertex[2] >= -0.5 && vertex[2] <= 0.5);
            // Fresh mulch is drawn in the living colour with full alpha.
            assertEquals((float) 0xFFC69C6D, vertex[3]);
        }
        vertices.clear();
        draw(new ClientLevel(), 0.5, 0);
        int half = (int) vertices.get(0)[3];
        int[] dead = {0x73, 0x63, 0x57}, living = {0xC6, 0x9C, 0x6D};
        for (int channel = 0; channel < 3; channel++) {
            // At 0.5 each channel is expected to lie halfway between dead and living, within 1.
            // For red that is (0x73 + 0xC6) / 2 = 0x9C.
            int expected = (dead[channel] + living[channel]) / 2;
            // Channel 0 is red at bit 16, channel 1 is green at bit 8 and channel 2 is blue at bit
            // 0.
            assertEquals(expected, (half >> (16 - 8 * channel)) & 0xFF, 1);
        }
    }

    @Test
    void theLightIsTheClientLevelsAtTheMulchElseTheHostsOwn() {
        // With no client level set, the light passed to render, 0xF000F0, reaches the vertices
        // unchanged.
        draw(new ClientLevel(), 1.0, 0xF000F0);
        assertEquals((float) 0xF000F0, vertices.get(0)[4]);

        ClientLevel level = new ClientLevel();
        level.setBrightness(LightLayer.BLOCK, new BlockPos(3, 64, 5), 5);
        level.setBrightness(LightLayer.SKY, new BlockPos(3, 64, 5), 12);
        // Once the client has a level, the light is read from it at the mulch's block (3, 64, 5),
        // block 5 and sky 12, and packed by LightTexture.
        Minecraft.getInstance().level = level;
        vertices.clear();
        draw(level, 1.0, 0xF000F0);
        assertEquals((float) LightTexture.pack(5, 12), vertices.get(0)[4]);
    }
}
