// Stand-in for the software management block's UpgradePackage MO: state (7 blocks the
// BACKPLANE_PORT_SUPERVISION Vlan).
package se.elnolia.cello.upgradepackage.main.interfaces;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.node.SimpleMo;
import se.elnolia.cello.transaction.Coordinator;

public class UpgradePackageMo extends SimpleMo {
    public UpgradePackageMo(ManagedObject parent, String id, AttrList attributes, Coordinator coord)
            throws MoAccessException {
        super(parent, "UpgradePackage", id, attributes, coord);
    }

    public UpgradePackageMo(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    public int getState(Coordinator coord) throws MoAccessException {
        return intValue("state", coord);
    }
}
