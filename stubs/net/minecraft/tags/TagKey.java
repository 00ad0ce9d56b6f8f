// Stand-in for Minecraft's TagKey, for running this mod here: a tag holds the ids in its file
// data/<namespace>/tags/<registry>/<path>.json on the classpath, as a datapack would.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> ENTRIES = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) {
        return ENTRIES.computeIfAbsent(this, TagKey::read).contains(id);
    }

    private static Set<ResourceLocation> read(TagKey<?> tag) {
        // Only the first such file on the classpath is read, and it is cached for good; Minecraft
        // merges the tag from every datapack and resolves #tag and object entries, which make this
        // parse throw.
        String file = "/data/" + tag.location.getNamespace() + "/tags/" + tag.registry.location().getPath() + "/" + tag.location.getPath() + ".json";
        Set<ResourceLocation> ids = new HashSet<>();
        try (InputStream in = TagKey.class.getResourceAsStream(file)) {
            if (in != null) {
                for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                    ids.add(ResourceLocation.parse(value.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
