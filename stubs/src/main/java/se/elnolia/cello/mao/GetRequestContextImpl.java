// Stand-in for the node framework's get request context: one FRO read, then its parameters by name.
package se.elnolia.cello.mao;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public class GetRequestContextImpl implements GetRequestContext {
    private final Coordinator coord;
    private final ParameterNames parameterNames = new ParameterNames();
    private final Map<String, Parameter> read = new HashMap<String, Parameter>();

    public GetRequestContextImpl(String[] names, Coordinator coord) {
        this.coord = coord;
        for (String name : names) {
            parameterNames.add(name);
        }
    }

    public Coordinator getCoordinator() {
        return coord;
    }

    public ParameterNames getParameterNames() {
        return parameterNames;
    }

    @SuppressWarnings("unchecked")
    public void readAttributesFromProxy(FroProxy proxy, int froId, String[] names) throws MoAccessException {
        Map<String, Parameter> all = proxy.getAttributes(coord, froId);
        for (String name : names) {
            if (all.containsKey(name)) {
                read.put(name, all.get(name));
            }
        }
    }

    public Parameter getParameter(String name) {
        return read.get(name);
    }
}
