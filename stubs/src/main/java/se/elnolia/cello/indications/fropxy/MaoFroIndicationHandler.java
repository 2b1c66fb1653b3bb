// Stand-in for the node's indication handler of one MO bundle: MOs register with their FRO id, and
// what the switch device reports for that FRO object (parameter changes, events) reaches the MO's
// parameterChanged or eventRaised, with parameters tagged by the bundle's numbers.
package se.elnolia.cello.indications.fropxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericEventInd;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.SwitchDevice;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Transaction;

public class MaoFroIndicationHandler {
    /** Every registration in the node: MO to (handler, FRO id). */
    private static final Map<Object, Object[]> REGISTERED = new IdentityHashMap<Object, Object[]>();

    private final TagNameDictionary dictionary;

    MaoFroIndicationHandler(Class bundleClass) {
        dictionary = TagNameDictionaries.create(ResourceBundle.getBundle(bundleClass.getName()));
    }

    public void registerForNotifications(Coordinator coord, Object mo, int froId) {
        final Object[] previous = REGISTERED.put(mo, new Object[] {this, froId});
        Transaction tx = Transaction.of(coord);
        if (tx != null) {
            tx.onRollback(() -> {
                if (previous == null) {
                    REGISTERED.remove(mo);
                } else {
                    REGISTERED.put(mo, previous);
                }
            });
        }
    }

    public void deregisterForNotifications(Coordinator coord, int froId) {
        final Map<Object, Object[]> removed = new LinkedHashMap<Object, Object[]>();
        REGISTERED.entrySet().removeIf(e -> {
            boolean mine = e.getValue()[0] == this && (Integer) e.getValue()[1] == froId;
            if (mine) {
                removed.put(e.getKey(), e.getValue());
            }
            return mine;
        });
        Transaction tx = Transaction.of(coord);
        if (tx != null) {
            tx.onRollback(() -> REGISTERED.putAll(removed));
        }
    }

    /** The FRO id the MO registered with, or -1 when it is not registered. */
    public static int froIdOf(Object mo) {
        Object[] r = REGISTERED.get(mo);
        return r == null ? -1 : (Integer) r[1];
    }

    /** The MO registered for the FRO id, or null. */
    public static Object moOf(int froId) {
        for (Map.Entry<Object, Object[]> e : REGISTERED.entrySet()) {
            if ((Integer) e.getValue()[1] == froId) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The device reports changed parameters of the MO's FRO object. */
    public static void parameterChanged(Object mo, List<Parameter> changed) throws MoAccessException {
        Object[] r = registration(mo);
        SwitchDevice.instance().update((Integer) r[1], changed);
        deliver(mo, "parameterChanged", new MaoFroGenericParameterChdInd(((MaoFroIndicationHandler) r[0]).tag(changed)));
    }

    /** The device reports an event on the MO's FRO object. */
    public static void eventRaised(Object mo, int specificEvent, String additionalText, List<Parameter> parameters)
            throws MoAccessException {
        Object[] r = registration(mo);
        deliver(mo, "eventRaised", new MaoFroGenericEventInd(specificEvent, additionalText,
                ((MaoFroIndicationHandler) r[0]).tag(parameters)));
    }

    private Map<Integer, Parameter> tag(List<Parameter> parameters) {
        Map<Integer, Parameter> byTag = new LinkedHashMap<Integer, Parameter>();
        for (Parameter p : parameters) {
            Integer tag = dictionary.tag(p.getName());
            if (tag == null) {
                MessageLog.info(getClass(), "the bundle has no tag for " + p.getName() + "; not sent");
            } else {
                byTag.put(tag, p);
            }
        }
        return byTag;
    }

    private static Object[] registration(Object mo) throws MoAccessException {
        Object[] r = REGISTERED.get(mo);
        if (r == null) {
            throw new MoAccessException(mo + " is not registered for indications");
        }
        return r;
    }

    private static void deliver(Object mo, String method, Object indication) throws MoAccessException {
        for (Method m : mo.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == 1
                    && m.getParameterTypes()[0].isInstance(indication)) {
                try {
                    m.invoke(mo, indication);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        MessageLog.info(MaoFroIndicationHandler.class, mo + " does not take " + method + "; indication dropped");
    }
}
