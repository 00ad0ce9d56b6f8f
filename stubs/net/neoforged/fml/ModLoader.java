// Stand-in for NeoForge's ModLoader, for running this mod here: the host's loading steps, written once for the
// example and the tests, and the host's reading of a recipe file.
package net.neoforged.fml;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    private static boolean loaded;

    // loads the mods of this build once: builds the mod bus, constructs each @Mod class with it, registers each
    // @EventBusSubscriber class of the mod bus whose dist matches, posts one RegisterEvent per registry, then,
    // on the client, the renderer events
    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        Objects.requireNonNull(Blocks.AIR);
        Objects.requireNonNull(Items.AIR);
        ModList.get().mods.addAll(List.of("minecraft", "neoforge"));
        IEventBus bus = BusBuilder.builder().build();
        Path root = Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes;
        try (var files = Files.walk(root)) {
            classes = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).map(ModLoader::loadClass).toList();
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                ModList.get().mods.add(mod.value());
                // Needs a constructor taking just the IEventBus; NeoForge also accepts ones taking
                // ModContainer or Dist.
                type.getConstructor(IEventBus.class).newInstance(bus);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(dist)) {
                bus.register(type);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            bus.post(new RegisterEvent(registry));
        }
        if (dist == Dist.CLIENT) {
            bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
            bus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
        }
    }

    private static Class<?> loadClass(String file) {
        try {
            return Class.forName(file.substring(0, file.length() - 6).replace(java.io.File.separatorChar, '.'), false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // reads data/<namespace>/recipe/<path>.json and builds it through the serializer registered under its type
    public static CustomRecipe loadRecipe(ResourceLocation id) throws Exception {
        try (var in = new InputStreamReader(ModLoader.class.getResourceAsStream("/data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json"))) {
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            return BuiltInRegistries.RECIPE_SERIALIZER.getValue(ResourceLocation.parse(json.get("type").getAsString())).fromJson(json);
        }
    }
}
