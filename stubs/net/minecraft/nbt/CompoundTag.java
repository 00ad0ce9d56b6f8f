// Stand-in for Minecraft's CompoundTag, for running this mod here.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only int and string values, unlike the game's tag, which also nests tags and lists.
 */
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public int getIntOr(String key, int defaultValue) {
        return tags.get(key) instanceof Integer value ? value : defaultValue;
    }

    public String getStringOr(String key, String defaultValue) {
        return tags.get(key) instanceof String value ? value : defaultValue;
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public CompoundTag merge(CompoundTag other) {
        tags.putAll(other.tags);
        return this;
    }

    public CompoundTag copy() {
        return new CompoundTag().merge(this);
    }
}
