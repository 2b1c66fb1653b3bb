// Stand-in for the node framework's persistent attribute of an MO's data: a named value that the
// owning MoData stores, snapshots for rollback and saves with the node's database.
package se.elnolia.cello.moframework;

import java.io.Serializable;

public abstract class Attribute implements Serializable {
    private final String name;
    private final boolean modifiable;
    protected Object value;

    protected Attribute(String name, boolean modifiable, Object value) {
        this.name = name;
        this.modifiable = modifiable;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    /** The stored value, for snapshots and printing. */
    public Object rawValue() {
        return value instanceof Object[] ? ((Object[]) value).clone() : value;
    }

    public void restore(Object saved) {
        value = saved;
    }

    public String toString() {
        return name + "=" + ValueFormat.format(value);
    }
}
