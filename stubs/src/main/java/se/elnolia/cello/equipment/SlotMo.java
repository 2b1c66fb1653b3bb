// Stand-in for the equipment block's Slot MO: slotNumber and productData (with productNumber).
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.node.SimpleMo;
import se.elnolia.cello.transaction.Coordinator;

public class SlotMo extends SimpleMo {
    public SlotMo(ManagedObject parent, String id, AttrList attributes, Coordinator coord) throws MoAccessException {
        super(parent, "Slot", id, attributes, coord);
    }

    public SlotMo(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    public int getSlotNumber(Coordinator coord) throws MoAccessException {
        return intValue("slotNumber", coord);
    }

    public Struct getProductData(Coordinator coord) throws MoAccessException {
        return (Struct) getAttribute("productData", coord);
    }
}
