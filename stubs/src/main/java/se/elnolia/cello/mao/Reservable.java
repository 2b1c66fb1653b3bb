// Stand-in for the node framework's interface of an MO that other MOs reserve.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Reservable {
    void reserve(ManagedObject user, Coordinator coord) throws MoAccessException;

    void release(ManagedObject user, Coordinator coord) throws MoAccessException;
}
