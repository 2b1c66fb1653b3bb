// Stand-in for the node framework's persistent attribute of an MO's data: a named value that the
// owning MoData stores, snapshots for rollback and saves with the node's database.
package se.elnolia.cello.moframework;

import java.io.Serializable;

public abstract class Attribute implements Serializable {
    private final String name;
    protected Object value;

    /** modifiable marks data an operator may set; the stand-in keeps all data alike. */
    protected Attribute(String name, boolean modifiable, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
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
