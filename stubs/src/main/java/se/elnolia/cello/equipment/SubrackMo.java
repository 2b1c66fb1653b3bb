// Stand-in for the equipment block's Subrack MO: subrackProdTypeRef.
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.node.SimpleMo;
import se.elnolia.cello.transaction.Coordinator;

public class SubrackMo extends SimpleMo {
    public SubrackMo(ManagedObject parent, String id, AttrList attributes, Coordinator coord) throws MoAccessException {
        super(parent, "Subrack", id, attributes, coord);
    }

    public SubrackMo(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    public ManagedObject getSubrackProdTypeRef(Coordinator coord) throws MoAccessException {
        return (ManagedObject) getAttribute("subrackProdTypeRef", coord);
    }
}
