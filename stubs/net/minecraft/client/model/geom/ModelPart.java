// Stand-in for Minecraft's ModelPart, for running this mod here: render sends the four corners of each face of
// each cube (in blocks, moved by the part's offset and the pose) with colour, light and overlay.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.Direction;

public class ModelPart {
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;
    private final PartPose pose;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.pose = pose;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        // Only the pose offset is applied here; Minecraft's ModelPart also rotates and scales by
        // the pose.
        poseStack.translate(pose.x() / 16.0, pose.y() / 16.0, pose.z() / 16.0);
        double[] at = poseStack.last();
        for (float[] cube : cubes) {
            for (Direction face : Direction.values()) {
                int[] normal = {face.getStepX(), face.getStepY(), face.getStepZ()};
                int axis = normal[0] != 0 ? 0 : normal[1] != 0 ? 1 : 2;
                for (int corner = 0; corner < 4; corner++) {
                    float[] vertex = new float[3];
                    // These UVs are the face's corner as 0 or 1, not texture coordinates taken
                    // from the cube's texture offset as in Minecraft.
                    int[] uv = {corner == 1 || corner == 2 ? 1 : 0, corner >= 2 ? 1 : 0};
                    for (int i = 0, other = 0; i < 3; i++) {
                        boolean high = i == axis ? normal[i] > 0 : uv[other++] == 1;
                        vertex[i] = (float) (at[i] + (high ? cube[i + 3] : cube[i]) / 16.0);
                    }
                    buffer.addVertex(vertex[0], vertex[1], vertex[2], color, uv[0], uv[1], packedOverlay, packedLight, normal[0], normal[1], normal[2]);
                }
            }
        }
        children.values().forEach(child -> child.render(poseStack, buffer, packedLight, packedOverlay, color));
        poseStack.popPose();
    }
}
