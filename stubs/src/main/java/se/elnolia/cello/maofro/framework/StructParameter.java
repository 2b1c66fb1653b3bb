// Stand-in for the FRO side's struct parameter: named member parameters, in order.
package se.elnolia.cello.maofro.framework;

import java.util.ArrayList;
import java.util.List;

public class StructParameter extends Parameter {
    private final List<Parameter> members = new ArrayList<Parameter>();

    public StructParameter(String name) {
        super(name);
    }

    public void add(Parameter member) {
        members.add(member);
    }

    public int size() {
        return members.size();
    }

    public Parameter get(int index) {
        return members.get(index);
    }

    /** The member of that name, or null. */
    public Parameter get(String name) {
        for (Parameter p : members) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    public Object plainValue() {
        return members;
    }
}
