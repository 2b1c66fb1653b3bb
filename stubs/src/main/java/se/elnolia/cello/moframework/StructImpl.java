// Stand-in for the node framework's struct value: names and values matched by position.
package se.elnolia.cello.moframework;

import java.io.Serializable;
import java.util.Arrays;

public class StructImpl implements Struct, Serializable {
    private final String[] names;
    private final Object[] values;

    public StructImpl(String[] names, Object[] values) {
        this.names = names.clone();
        this.values = values.clone();
    }

    /** Returns the member's value, or null when the struct has no such member. */
    public Object getValue(String name) {
        int i = Arrays.asList(names).indexOf(name);
        return i < 0 ? null : values[i];
    }

    public int size() {
        return names.length;
    }

    public String[] getNames() {
        return names.clone();
    }

    public boolean equals(Object o) {
        return o instanceof StructImpl && Arrays.equals(names, ((StructImpl) o).names)
                && Arrays.deepEquals(values, ((StructImpl) o).values);
    }

    public int hashCode() {
        return Arrays.deepHashCode(values);
    }

    public String toString() {
        return ValueFormat.format(this);
    }
}
