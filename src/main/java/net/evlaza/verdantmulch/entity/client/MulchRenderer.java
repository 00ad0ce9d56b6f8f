/*
 * Draws each mulch entity as a flat baked model, tinted from a lighter "living" color toward a
 * brown "dead" color as the entity's remaining decomposition time runs out. extractRenderState
 * copies the entity's time fraction and block position into fields on the renderer itself, and
 * render reads them back. So each render call uses whatever the most recent extract call stored.
 */
package net.evlaza.verdantmulch.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.evlaza.verdantmulch.entity.custom.MulchEntity;
import net.evlaza.verdantmulch.util.ModUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class MulchRenderer extends EntityRenderer<MulchEntity, EntityRenderState> {
    private final MulchModel model;
    /**
     * Fraction of decomposition time left, copied from the entity; 1.0 when fresh, falling to 0.0.
     */
    public double timePercent = 1.0d;

    public BlockPos position;

    public MulchRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = new MulchModel(context.bakeLayer(MulchModel.LAYER_LOCATION));
    }

    @Override
    @NotNull
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    @Override
    public void extractRenderState(@NotNull MulchEntity entity, @NotNull EntityRenderState reusedState, float partialTick) {
        this.timePercent = entity.timePercent;
        // Block containing the entity, used to look up the light there instead of using the packed
        // light passed in.
        this.position = BlockPos.containing(entity.getPosition(0f));
        super.extractRenderState(entity, reusedState, partialTick);
    }

    @Override
    public void render(@NotNull EntityRenderState state, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        ResourceLocation drawTexture = ResourceLocation.fromNamespaceAndPath("verdantmulch", "textures/entity/mulch.png");

        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutout(drawTexture));
        poseStack.pushPose();

        // Shifts the 1-wide model by half a block on x and z, so it is centered on the entity,
        // which sits at a block's center.
        poseStack.translate(-0.5, 0d, -0.5);

        int c1 = 0xFF736357; //Dead
        float r1 = ((c1 >> 16) & 0xFF) / 255f, g1 = ((c1 >> 8) & 0xFF) / 255f, b1 = (c1 & 0xFF) / 255f, a1 = ((c1 >> 24) & 0xFF) / 255f;
        int c2 = 0xFFC69C6D; //Living
        float r2 = ((c2 >> 16) & 0xFF) / 255f, g2 = ((c2 >> 8) & 0xFF) / 255f, b2 = (c2 & 0xFF) / 255f, a2 = ((c2 >> 24) & 0xFF) / 255f;

        // Blends each channel linearly: 1.0 gives the living color and 0.0 the dead one. At 0.5,
        // red is (115 + 198) / 2 / 255, about 0.61. Both alphas are 0xFF, so alpha stays 1.
        float mulchPercent = (float)this.timePercent;
        float c3r = r1 + (r2 - r1) * mulchPercent, c3g = g1 + (g2 - g1) * mulchPercent, c3b = b1 + (b2 - b1) * mulchPercent, c3a = a1 + (a2 - a1) * mulchPercent;
        // Falls back to the packed light handed to render when no client level is loaded.
        int finalPackedLight = Minecraft.getInstance().level != null ? ModUtils.getLightLevel(Minecraft.getInstance().level, this.position) : packedLight;

        this.model.Body.render(poseStack, vertexConsumer, finalPackedLight, OverlayTexture.NO_OVERLAY, ModUtils.packColorARGB(c3r, c3g, c3b, c3a));
        poseStack.popPose();
    }
}
