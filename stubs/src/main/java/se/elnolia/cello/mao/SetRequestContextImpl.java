// Stand-in for the node framework's request context: it holds the request's attributes, queues FRO
// parameters per proxy and AVCs, and sends them.
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.transaction.Coordinator;

public class SetRequestContextImpl implements SetRequestContext {
    private final String[] names;
    private final Object[] values;
    private final Coordinator coord;
    private final Map<FroProxy, ArrayList<Parameter>> parameters = new HashMap<FroProxy, ArrayList<Parameter>>();
    private final Map<String, Object> avcs = new LinkedHashMap<String, Object>();
    private final Map<String, Object> variables = new HashMap<String, Object>();
    private int froId = -1;

    public SetRequestContextImpl() {
        this(new String[0], new Object[0], null);
    }

    public SetRequestContextImpl(AttrList list, Coordinator coord) {
        this.names = new String[list.size()];
        this.values = new Object[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.getName(i);
            values[i] = list.getValue(i);
        }
        this.coord = coord;
    }

    public SetRequestContextImpl(String[] names, Object[] values, Coordinator coord) {
        if (names == null || values == null || names.length != values.length) {
            throw new IllegalArgumentException("names and values do not match");
        }
        this.names = names.clone();
        this.values = values.clone();
        this.coord = coord;
    }

    public void assertNoDuplicateAttributes(String moType) throws MoAccessException {
        for (int i = 0; i < names.length; i++) {
            if (Arrays.asList(names).lastIndexOf(names[i]) != i) {
                throw new AttrValueNotUniqueException(names[i] + " given twice", moType);
            }
        }
    }

    public void assertAllowedAttributes(String[] allowed, String moType) throws MoAccessException {
        for (String name : names) {
            if (!Arrays.asList(allowed).contains(name)) {
                throw new NoSuchAttributeException(name, moType);
            }
        }
    }

    public Coordinator getCoordinator() {
        return coord;
    }

    public boolean isIncludedInRequest(String name) {
        return Arrays.asList(names).contains(name);
    }

    public Object getAttributeFromRequest(String name) {
        int i = Arrays.asList(names).indexOf(name);
        return i < 0 ? null : values[i];
    }

    public String[] getNames() {
        return names.clone();
    }

    public Object[] getValues() {
        return values.clone();
    }

    public void addParameter(FroProxy proxy, Parameter parameter) {
        queue(proxy).add(parameter);
    }

    public void replaceParameter(FroProxy proxy, Parameter parameter) {
        List<Parameter> queued = queue(proxy);
        queued.removeIf(p -> p.getName().equals(parameter.getName()));
        queued.add(parameter);
    }

    public void addAvcNotification(String name, Object value) {
        avcs.put(name, value);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    public Object getVariable(String name) {
        return variables.get(name);
    }

    public int getFroId() {
        return froId;
    }

    /** Creates the FRO object with the queued parameters; the answer carries the new FRO id. */
    public SetRequestContext sendCreateRequest(FroProxy proxy) throws MoAccessException {
        froId = proxy.create(coord, queue(proxy)).getFroId();
        parameters.remove(proxy);
        return this;
    }

    public void sendSetRequest(FroProxy proxy, int froId) throws MoAccessException {
        proxy.setAttributes(coord, froId, queue(proxy));
        parameters.remove(proxy);
    }

    public void sendAvcNotifications(ManagedObject source) {
        if (!avcs.isEmpty()) {
            NotificationSender.instance().pushAVC(source, avcs.keySet().toArray(new String[0]),
                    avcs.values().toArray(), coord);
            avcs.clear();
        }
    }

    private ArrayList<Parameter> queue(FroProxy proxy) {
        return parameters.computeIfAbsent(proxy, p -> new ArrayList<Parameter>());
    }
}
