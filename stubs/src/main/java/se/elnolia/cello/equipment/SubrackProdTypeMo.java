// Stand-in for the equipment block's SubrackProdType MO: fanConfiguration (5 is a CAX subrack).
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.node.SimpleMo;
import se.elnolia.cello.transaction.Coordinator;

public class SubrackProdTypeMo extends SimpleMo {
    public SubrackProdTypeMo(ManagedObject parent, String id, AttrList attributes, Coordinator coord)
            throws MoAccessException {
        super(parent, "SubrackProdType", id, attributes, coord);
    }

    public SubrackProdTypeMo(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    public int getFanConfiguration(Coordinator coord) throws MoAccessException {
        return intValue("fanConfiguration", coord);
    }
}
