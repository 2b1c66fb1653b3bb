// Stand-in for the node's ManagedElement MO: ManagedElement=1, the root of the MIB.
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.node.SimpleMo;

public class ManagedElementMo extends SimpleMo {
    public ManagedElementMo() throws MoNameAlreadyTakenException {
        super("ManagedElement=1");
    }
}
