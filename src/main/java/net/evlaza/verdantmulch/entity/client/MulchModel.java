/*
 * Client-only model for the mulch entity. createBodyLayer defines one flat box named Body on a
 * 64x32 texture, and the constructor takes the root baked from that layer and keeps its Body
 * child. Both methods must use the same part name, because getChild throws NoSuchElementException
 * for a name that is missing.
 */
package net.evlaza.verdantmulch.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class MulchModel {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("verdantmulch", "mulch_block"), "main");

    public final ModelPart Body;

    public MulchModel(@NotNull ModelPart root) {
        this.Body = root.getChild("Body");
    }

    // one flat box of 16x1x16 pixels, the size of the mulch entity
    public static @NotNull LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.getRoot();
        // From texOffs(0, 0), the unfolded faces of a 16x1x16 box take 2x(16+16) = 64 pixels
        // across and 16+1 = 17 down, which fits the 64x32 texture below.
        partDefinition.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 0).addBox(0f, 0f, 0f, 16f, 1f, 16f), PartPose.offset(0f, 0f, 0f));
        return LayerDefinition.create(meshDefinition, 64, 32);
    }
}
