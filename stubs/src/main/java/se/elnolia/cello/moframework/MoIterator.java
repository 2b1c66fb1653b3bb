// Stand-in for the node framework's MO iterator: an Enumeration over a snapshot of MOs.
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

public class MoIterator implements Enumeration<Object> {
    private final Iterator<ManagedObject> it;

    public MoIterator(Collection<? extends ManagedObject> mos) {
        it = new ArrayList<ManagedObject>(mos).iterator();
    }

    public boolean hasMoreElements() {
        return it.hasNext();
    }

    public Object nextElement() {
        return it.next();
    }

    public ManagedObject nextMo() {
        return it.next();
    }
}
