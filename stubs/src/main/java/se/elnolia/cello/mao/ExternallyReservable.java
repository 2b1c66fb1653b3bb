// Stand-in for the node framework's interface of an MO that other blocks' MOs reserve.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ExternallyReservable extends Reservable {
    ManagedObject[] getReservedBy(Coordinator coord) throws MoAccessException;
}
