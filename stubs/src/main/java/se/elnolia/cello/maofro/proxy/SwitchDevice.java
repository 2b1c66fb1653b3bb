// Stand-in for the switch device: it keeps the FRO objects, their parameters and PM counters. A
// create gives a new FRO id, a set merges, a get answers the stored parameters over the readings
// the device owns itself (starting values from switch-device.properties, by FRO type), a delete
// removes; in a transaction each is undone on rollback. Actions are recorded and printed.
package se.elnolia.cello.maofro.proxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroObject;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntArrayParameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.ValueFormat;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Transaction;

public class SwitchDevice {
    private static final SwitchDevice INSTANCE = new SwitchDevice();

    /** What the device keeps over a restart. */
    public static class State implements Serializable {
        final Map<Integer, FroObject> objects = new LinkedHashMap<Integer, FroObject>();
        final List<String> actions = new ArrayList<String>();
        int lastFroId;
    }

    private State state = new State();
    private final Properties readings = new Properties();

    private SwitchDevice() {
        try (InputStream in = SwitchDevice.class.getResourceAsStream("/switch-device.properties")) {
            if (in != null) {
                readings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SwitchDevice instance() {
        return INSTANCE;
    }

    public State state() {
        return state;
    }

    public void restore(State saved) {
        state = saved;
    }

    public FroObject object(int froId) {
        return state.objects.get(froId);
    }

    /** The actions the device was asked to run, in order. */
    public List<String> actions() {
        return state.actions;
    }

    public FroObject create(Coordinator coord, String froType, String moType, List<Parameter> parameters) {
        final FroObject fro = new FroObject(++state.lastFroId, froType, moType);
        for (Parameter p : parameters) {
            fro.parameters().put(p.getName(), p);
        }
        state.objects.put(fro.getFroId(), fro);
        Transaction tx = Transaction.of(coord);
        if (tx != null) {
            tx.onRollback(() -> state.objects.remove(fro.getFroId()));
        }
        return fro;
    }

    public void set(Coordinator coord, int froId, List<Parameter> parameters) throws MoAccessException {
        final FroObject fro = existing(froId, "set");
        final Map<String, Parameter> saved = new LinkedHashMap<String, Parameter>(fro.parameters());
        for (Parameter p : parameters) {
            fro.parameters().put(p.getName(), p);
        }
        Transaction tx = Transaction.of(coord);
        if (tx != null) {
            tx.onRollback(() -> {
                fro.parameters().clear();
                fro.parameters().putAll(saved);
            });
        }
    }

    /** The readings the device owns for the FRO type, overlaid with what was set or indicated. */
    public Map<String, Parameter> get(int froId) throws MoAccessException {
        FroObject fro = existing(froId, "get");
        Map<String, Parameter> all = new LinkedHashMap<String, Parameter>();
        String prefix = fro.getFroType() + ".";
        for (String key : readings.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                String name = key.substring(prefix.length());
                all.put(name, toParameter(name, ValueFormat.parse(readings.getProperty(key))));
            }
        }
        all.putAll(fro.parameters());
        return all;
    }

    public void delete(Coordinator coord, int froId) throws MoAccessException {
        final FroObject fro = existing(froId, "delete");
        state.objects.remove(froId);
        Transaction tx = Transaction.of(coord);
        if (tx != null) {
            tx.onRollback(() -> state.objects.put(fro.getFroId(), fro));
        }
    }

    public void action(Coordinator coord, int froId, int code, List<Parameter> parameters) throws MoAccessException {
        FroObject fro = existing(froId, "action");
        final String line = "DEVICE action " + code + " on " + fro.getMoType() + " FRO " + froId + " " + parameters;
        Transaction tx = Transaction.of(coord);
        Runnable run = () -> {
            state.actions.add(line);
            System.out.println(line);
        };
        if (tx == null) {
            run.run();
        } else {
            tx.onCommit(run);
        }
    }

    /** Stores what the device reports as changed (a parameter change indication). */
    public void update(int froId, List<Parameter> parameters) throws MoAccessException {
        FroObject fro = existing(froId, "update");
        for (Parameter p : parameters) {
            fro.parameters().put(p.getName(), p);
        }
    }

    public long counter(int froId, String name) throws MoAccessException {
        Long v = existing(froId, "pm").counters().get(name);
        return v == null ? 0 : v;
    }

    public void setCounter(int froId, String name, long value) throws MoAccessException {
        existing(froId, "pm").counters().put(name, value);
    }

    private FroObject existing(int froId, String operation) throws MoAccessException {
        FroObject fro = state.objects.get(froId);
        if (fro == null) {
            throw new FroRequestFailedException("FRO", "no FRO object " + froId, operation, -1);
        }
        return fro;
    }

    /** A value as the device carries it: MOs by their FRO id, booleans as integers. */
    public static Parameter toParameter(String name, Object value) throws MoAccessException {
        if (value instanceof Boolean) {
            return new SignedIntParameter(name, (Boolean) value);
        }
        if (value instanceof Number) {
            return new SignedIntParameter(name, ((Number) value).intValue());
        }
        if (value instanceof ManagedObject) {
            return new SignedIntParameter(name, ((CelloMao) value).getFroId(null));
        }
        if (value instanceof Struct) {
            Struct s = (Struct) value;
            StructParameter p = new StructParameter(name);
            for (String member : s.getNames()) {
                p.add(toParameter(member, s.getValue(member)));
            }
            return p;
        }
        if (value instanceof Object[]) {
            Object[] values = (Object[]) value;
            boolean ints = true;
            for (Object v : values) {
                ints &= v instanceof Integer;
            }
            if (ints && values.length > 0) {
                int[] a = new int[values.length];
                for (int i = 0; i < a.length; i++) {
                    a[i] = (Integer) values[i];
                }
                return new SignedIntArrayParameter(name, a);
            }
            ArrayParameter p = new ArrayParameter(name);
            for (Object v : values) {
                p.add(toParameter(name, v));
            }
            return p;
        }
        return new StringParameter(name, String.valueOf(value));
    }
}
