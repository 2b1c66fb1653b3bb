// Stand-in for the node framework's MIB manager: gives the MIB and its root MO.
package se.elnolia.cello.moframework;

public class MibMgr {
    private static final MibMgr INSTANCE = new MibMgr();

    public static MibMgr instance() {
        return INSTANCE;
    }

    public Mib getMib() {
        return new Mib();
    }

    public static class Mib {
        /** The MO without a parent: ManagedElement=1. */
        public ManagedObject getRootMo() {
            for (ManagedObject mo : MoRepository.instance().all()) {
                if (mo.getParent() == null) {
                    return mo;
                }
            }
            return null;
        }
    }
}
