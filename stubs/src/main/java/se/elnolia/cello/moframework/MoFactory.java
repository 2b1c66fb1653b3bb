// Stand-in for the node framework's MO factory interface.
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface MoFactory {
    ManagedObject createMo(ManagedObject parent, AttrList attributes, String identity, ManagedObject extra,
            Coordinator coord) throws MoAccessException;

    ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException;

    String getMoTypeName();
}
