// Stand-in for the node framework's checks of recovered MO data; a mismatch fails the recovery.
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoData;

public class MoDataRecoveryHelper {
    private final MoData data;
    private final ManagedObject mo;

    public MoDataRecoveryHelper(MoData data, ManagedObject mo) {
        this.data = data;
        this.mo = mo;
    }

    public void assertMoDataRevision(int revision) {
        if (data.getRevision() != revision) {
            throw new IllegalStateException(mo + ": stored revision " + data.getRevision() + ", expected " + revision);
        }
    }

    public void assertAttribute(String name) {
        if (data.getAttribute(name) == null) {
            throw new IllegalStateException(mo + ": stored data lacks " + name);
        }
    }
}
