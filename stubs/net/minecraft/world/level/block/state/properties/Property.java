// Stand-in for Minecraft's Property, for running this mod here: equal by name, value class and possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Concrete here, so a property such as waterlogged can be built straight from a list of values;
 * the game's Property is abstract.
 */
public class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    public Property(String name, Class<T> valueClass, List<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        this.values = List.copyOf(values);
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return valueClass;
    }

    public List<T> getPossibleValues() {
        return values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Property<?> property && name.equals(property.name) && valueClass == property.valueClass && values.equals(property.values);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + values.hashCode();
    }
}
