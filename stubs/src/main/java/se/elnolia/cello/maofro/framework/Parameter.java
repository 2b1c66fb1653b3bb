// Stand-in for the FRO side's parameter: a named value sent to or read from the switch device.
package se.elnolia.cello.maofro.framework;

import java.io.Serializable;

public abstract class Parameter implements Serializable {
    private final String name;

    protected Parameter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The value in plain Java form (Integer, String, int[], a list of children), for printing. */
    public abstract Object plainValue();

    public String toString() {
        return name + "=" + plainValue();
    }
}
