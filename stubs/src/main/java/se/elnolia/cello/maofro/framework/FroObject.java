// Stand-in for a FRO object of the switch device: its type, its parameters and its PM counters.
package se.elnolia.cello.maofro.framework;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class FroObject implements Serializable {
    private final int froId;
    private final String froType;
    private final String moType;
    private final Map<String, Parameter> parameters = new LinkedHashMap<String, Parameter>();
    private final Map<String, Long> counters = new LinkedHashMap<String, Long>();

    public FroObject(int froId, String froType, String moType) {
        this.froId = froId;
        this.froType = froType;
        this.moType = moType;
    }

    public int getFroId() {
        return froId;
    }

    /** The FRO type, hex as in the MO's bundle (for example "D05"). */
    public String getFroType() {
        return froType;
    }

    public String getMoType() {
        return moType;
    }

    public Map<String, Parameter> parameters() {
        return parameters;
    }

    public Map<String, Long> counters() {
        return counters;
    }

    public String toString() {
        return moType + " FRO " + froId + " " + parameters.values();
    }
}
