// Stand-in for the equipment block's PlugInUnit MO: a board with a FRO object (type 604) on the
// switch device, made at create unless a froId is given.
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.node.SimpleMo;
import se.elnolia.cello.transaction.Coordinator;

public class PlugInUnitMo extends SimpleMo implements FroInfo {
    public PlugInUnitMo(ManagedObject parent, String id, AttrList attributes, Coordinator coord)
            throws MoAccessException {
        super(parent, "PlugInUnit", id, attributes, coord);
        withFroObject(this, "604", coord);
    }

    public PlugInUnitMo(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    public int getFroId(Coordinator coord) throws MoAccessException {
        return intValue("froId", coord);
    }

    public int getResourceId(Coordinator coord) throws MoAccessException {
        return getFroId(coord);
    }

    /** Gives the MO a FRO object of the type on the switch device, unless a froId was given. */
    public static void withFroObject(SimpleMo mo, String froType, Coordinator coord) throws MoAccessException {
        if (mo.attributes().get("froId") == null) {
            int froId = se.elnolia.cello.maofro.proxy.SwitchDevice.instance()
                    .create(coord, froType, mo.getType(), new java.util.ArrayList<>()).getFroId();
            mo.setAttribute("froId", froId, coord);
        }
    }
}
