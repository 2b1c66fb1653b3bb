// Stand-in for the equipment block's helpers: the FRO id of the PlugInUnit at or above an MO.
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoNotFoundException;

public final class PiuUtils {
    private PiuUtils() {
    }

    public static int findPiuParentFroId(ManagedObject mo) throws MoAccessException {
        for (ManagedObject m = mo; m != null; m = m.getParent()) {
            if (m instanceof PlugInUnitMo) {
                return ((PlugInUnitMo) m).getFroId(null);
            }
        }
        throw new MoNotFoundException("no PlugInUnit above " + (mo == null ? null : mo.getLocalDistinguishedName()));
    }
}
