// Stand-in for Minecraft's EnumProperty, for running this mod here.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Any enum is accepted here, while the game's EnumProperty also requires its values to be
 * StringRepresentable, for their names.
 */
public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private EnumProperty(String name, Class<T> valueClass, List<T> values) {
        super(name, valueClass, values);
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> valueClass, List<T> values) {
        return new EnumProperty<>(name, valueClass, values);
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> valueClass) {
        return create(name, valueClass, List.of(valueClass.getEnumConstants()));
    }
}
