// Stand-in for the node framework's set of FRO parameter names an MO asks for.
package se.elnolia.cello.mao;

import java.util.LinkedHashSet;
import java.util.Set;

public class ParameterNames {
    private final Set<String> names = new LinkedHashSet<String>();

    public void add(String name) {
        names.add(name);
    }

    public boolean contains(String name) {
        return names.contains(name);
    }
}
