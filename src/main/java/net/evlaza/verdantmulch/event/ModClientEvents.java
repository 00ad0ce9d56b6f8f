package net.evlaza.verdantmulch.event;

import net.evlaza.verdantmulch.entity.ModEntities;
import net.evlaza.verdantmulch.entity.client.MulchModel;
import net.evlaza.verdantmulch.entity.client.MulchRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import org.jetbrains.annotations.NotNull;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@EventBusSubscriber(modid = "verdantmulch", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {

    /**
     * Bakes the mulch model's layer so MulchRenderer can look it up by MulchModel.LAYER_LOCATION.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.@NotNull RegisterLayerDefinitions event) {
        event.registerLayerDefinition(MulchModel.LAYER_LOCATION, MulchModel::createBodyLayer);
    }

    @SubscribeEvent // on the mod event bus only on the physical client
    public static void registerAttributes(EntityAttributeCreationEvent event) {

    }

    /**
     * Registers the same layer location and factory as registerLayers.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.@NotNull RegisterLayerDefinitions event) {
        //register the layer definition of the mulch model
        event.registerLayerDefinition(MulchModel.LAYER_LOCATION, MulchModel::createBodyLayer);
    }

    /**
     * Binds the mulch entity type to its renderer; without this the entity cannot be drawn on the
     * client.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.@NotNull RegisterRenderers event) {
        // tell the mod which renderer draws which entity type
        event.registerEntityRenderer(ModEntities.MULCH_ENTITY.get(), MulchRenderer::new);
    }

}
