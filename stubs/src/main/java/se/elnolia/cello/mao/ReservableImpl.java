// Stand-in for the node framework's reservation helpers: the reservers of an MO are kept as
// references in a sequence attribute of its data.
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoRemovedException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.transaction.Coordinator;

public final class ReservableImpl {
    private ReservableImpl() {
    }

    /** Adds the user to the reservers; a user that already holds a reservation is not added twice. */
    public static void reserve(ManagedObject user, Coordinator coord, MoData data, String attrName)
            throws MoAccessException {
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        SequenceAttribute seq = (SequenceAttribute) data.getAttribute(attrName);
        List<Attribute> refs = new ArrayList<Attribute>(java.util.Arrays.asList(seq.getValue(coord)));
        for (Attribute a : refs) {
            if (user.equals(target(a, coord))) {
                return;
            }
        }
        refs.add(new ReferenceAttribute(attrName, false, user));
        seq.setValue(refs.toArray(new Attribute[0]));
    }

    public static void release(ManagedObject user, Coordinator coord, MoData data, String attrName)
            throws MoAccessException {
        data.handleTransaction(coord, MoData.WRITE_ACCESS);
        SequenceAttribute seq = (SequenceAttribute) data.getAttribute(attrName);
        List<Attribute> refs = new ArrayList<Attribute>();
        for (Attribute a : seq.getValue(coord)) {
            Object ref = a.rawValue();
            if (!user.getLocalDistinguishedName().equals(ref)) {
                refs.add(a);
            }
        }
        seq.setValue(refs.toArray(new Attribute[0]));
    }

    /** The reservers that still exist. */
    public static ManagedObject[] retrieveRefArrayFromSequence(SequenceAttribute seq, Coordinator coord) {
        List<ManagedObject> mos = new ArrayList<ManagedObject>();
        for (Attribute a : seq.getValue(coord)) {
            ManagedObject mo = target(a, coord);
            if (mo != null) {
                mos.add(mo);
            }
        }
        return mos.toArray(new ManagedObject[0]);
    }

    private static ManagedObject target(Attribute a, Coordinator coord) {
        try {
            return ((ReferenceAttribute) a).getValue(coord);
        } catch (MoRemovedException e) {
            return null;
        }
    }
}
