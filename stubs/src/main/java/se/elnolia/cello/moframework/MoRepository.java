// Stand-in for the node framework's MO repository: every live MO by LDN, in creation order.
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoRepository {
    private static final MoRepository INSTANCE = new MoRepository();
    private final Map<String, ManagedObject> mos = new LinkedHashMap<String, ManagedObject>();

    public static MoRepository instance() {
        return INSTANCE;
    }

    public ManagedObject lookup(String ldn) {
        return mos.get(ldn);
    }

    /** The MOs of the type, or null when there is none. */
    public MoIterator lookupType(String type) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        for (ManagedObject mo : mos.values()) {
            if (mo.getType().equals(type)) {
                found.add(mo);
            }
        }
        return found.isEmpty() ? null : new MoIterator(found);
    }

    /** The MOs below root (root included) down to depth levels (-1: all) that the filter accepts. */
    public MoIterator select(ManagedObject root, int depth, MoFilter filter) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        String top = root.getLocalDistinguishedName();
        int topLevel = levels(top);
        for (ManagedObject mo : mos.values()) {
            String ldn = mo.getLocalDistinguishedName();
            boolean below = ldn.equals(top) || ldn.startsWith(top + ",");
            if (below && (depth < 0 || levels(ldn) - topLevel <= depth) && (filter == null || filter.accept(mo))) {
                found.add(mo);
            }
        }
        return new MoIterator(found);
    }

    public List<ManagedObject> children(ManagedObject parent) {
        List<ManagedObject> found = new ArrayList<ManagedObject>();
        for (ManagedObject mo : mos.values()) {
            if (mo.getParent() == parent) {
                found.add(mo);
            }
        }
        return found;
    }

    public void add(ManagedObject mo) throws MoNameAlreadyTakenException {
        String ldn = mo.getLocalDistinguishedName();
        if (mos.containsKey(ldn)) {
            throw new MoNameAlreadyTakenException(ldn);
        }
        mos.put(ldn, mo);
    }

    public void remove(ManagedObject mo) {
        mos.remove(mo.getLocalDistinguishedName());
    }

    public List<ManagedObject> all() {
        return new ArrayList<ManagedObject>(mos.values());
    }

    private static int levels(String ldn) {
        return ldn.split(",").length;
    }
}
