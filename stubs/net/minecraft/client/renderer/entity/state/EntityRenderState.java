// Stand-in for Minecraft's EntityRenderState, for running this mod here.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public double x, y, z;
}
