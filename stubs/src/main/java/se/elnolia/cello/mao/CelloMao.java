// Stand-in for the node framework's base of every MO. A new MO is in the repository (and so in the
// tree under its parent) at once; a rollback of its transaction takes it out again. Its own
// getAttribute/setAttribute answer the naming attribute and the MO's typed getX(Coordinator) and
// setX(value, Coordinator) methods.
package se.elnolia.cello.mao;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Transaction;

public abstract class CelloMao implements ManagedObject {
    public static final int INTEGER_PM_TYPE = 1;
    public static final int LONG_PM_TYPE = 2;

    /** The typed accessors running on this thread, so that an accessor that asks back is refused, not looped. */
    private static final ThreadLocal<Set<String>> RUNNING = ThreadLocal.withInitial(HashSet::new);

    private final String ldn;
    private final String rdnType;
    private final String identity;
    private final ManagedObject parent;

    protected CelloMao(ManagedObject parent, String moType, String identity, Coordinator coord,
            InitialMaoContext context) throws MoAccessException {
        this(parent, moType, identity, coord);
    }

    protected CelloMao(ManagedObject parent, String moType, String identity, Coordinator coord)
            throws MoNameAlreadyTakenException {
        this.parent = parent;
        this.rdnType = moType;
        this.identity = identity;
        this.ldn = (parent == null ? "" : parent.getLocalDistinguishedName() + ",") + moType + "=" + identity;
        MoRepository.instance().add(this);
        Transaction tx = Transaction.of(coord);
        if (tx != null) {
            tx.onRollback(() -> MoRepository.instance().remove(this));
        }
    }

    /** Recovery: the MO is rebuilt under the LDN its data was stored with; its parent is already back. */
    protected CelloMao(String ldn, InitialMaoContext context) throws MoNameAlreadyTakenException {
        this(ldn);
    }

    protected CelloMao(String ldn) throws MoNameAlreadyTakenException {
        int comma = ldn.lastIndexOf(',');
        String rdn = ldn.substring(comma + 1);
        this.ldn = ldn;
        this.rdnType = rdn.substring(0, rdn.indexOf('='));
        this.identity = rdn.substring(rdn.indexOf('=') + 1);
        this.parent = comma < 0 ? null : MoRepository.instance().lookup(ldn.substring(0, comma));
        MoRepository.instance().add(this);
    }

    public String getType() {
        return rdnType;
    }

    public ManagedObject getParent() {
        return parent;
    }

    public MoIterator getChildren() {
        return new MoIterator(MoRepository.instance().children(this));
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public String getRelativeDistinguishedName() {
        return rdnType + "=" + identity;
    }

    public String getFullDistinguishedName() {
        return ldn;
    }

    public String getNamingAttributeValue() {
        return identity;
    }

    /** The FRO object id; an MO type with a FRO object overrides this. */
    public int getFroId(Coordinator coord) throws MoAccessException {
        throw new NoSuchAttributeException("froId", getType());
    }

    public int getFroType() throws MoAccessException {
        throw new NoSuchAttributeException("froType", getType());
    }

    public void addParameterNames(ParameterNames names) {
    }

    /** A PM counter of this MO, as the switch device counts it. */
    public int getPmAttribute(String counter, Coordinator coord) throws MoAccessException {
        return ((Number) new PmRequestContextImpl(this, new HashMap(), coord).getPmAttribute(counter,
                INTEGER_PM_TYPE)).intValue();
    }

    /** The PM counters registered for this MO type. */
    public String[] getCurrentPmRegister(Coordinator coord) throws MoAccessException {
        return PmAppPortalImpl.counters(getType()).toArray(new String[0]);
    }

    public Object getAttribute(String name, Coordinator coord) throws MoAccessException {
        if (name.equalsIgnoreCase(getType() + "Id")) {
            return identity;
        }
        return invoke("get", name, null, coord);
    }

    public Object[] getAttributes(String[] names, Coordinator coord) throws MoAccessException {
        Object[] values = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = getAttribute(names[i], coord);
        }
        return values;
    }

    public void setAttribute(String name, Object value, Coordinator coord) throws MoAccessException {
        invoke("set", name, value, coord);
    }

    public void setAttributes(String[] names, Object[] values, Coordinator coord) throws MoAccessException {
        for (int i = 0; i < names.length; i++) {
            setAttribute(names[i], values[i], coord);
        }
    }

    /** Removes the MO from the tree; one that still has children is refused. */
    public void delete(Coordinator coord) throws MoAccessException {
        if (getChildren().hasMoreElements()) {
            throw new MoCanNotBeDeletedException(ldn + " has children");
        }
        MoRepository.instance().remove(this);
        Transaction tx = Transaction.of(coord);
        if (tx != null) {
            tx.onRollback(() -> {
                try {
                    MoRepository.instance().add(this);
                } catch (MoNameAlreadyTakenException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public String toString() {
        return ldn;
    }

    private Object invoke(String prefix, String name, Object value, Coordinator coord) throws MoAccessException {
        String key = System.identityHashCode(this) + prefix + name.toLowerCase();
        if (name.isEmpty() || !RUNNING.get().add(key)) {
            throw new NoSuchAttributeException(name, getType());
        }
        try {
            String methodName = prefix + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Method m : getClass().getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (m.getName().equals(methodName) && m.getDeclaringClass() != CelloMao.class
                        && p.length == (value == null && prefix.equals("get") ? 1 : 2)
                        && p[p.length - 1] == Coordinator.class
                        && (p.length == 1 || value == null || box(p[0]).isInstance(value))) {
                    return p.length == 1 ? m.invoke(this, coord) : m.invoke(this, value, coord);
                }
            }
            throw new NoSuchAttributeException(name, getType());
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof MoAccessException) {
                throw (MoAccessException) e.getCause();
            }
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new NoSuchAttributeException(name, getType());
        } finally {
            RUNNING.get().remove(key);
        }
    }

    private static Class<?> box(Class<?> c) {
        return c == int.class ? Integer.class : c == boolean.class ? Boolean.class : c == long.class ? Long.class : c;
    }
}
