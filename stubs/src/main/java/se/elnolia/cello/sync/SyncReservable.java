// Stand-in for the synchronization block's interface of a port it reserves.
package se.elnolia.cello.sync;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SyncReservable {
    void syncReserve(Coordinator coord, ManagedObject client) throws MoAccessException;

    void syncRelease(Coordinator coord, ManagedObject client) throws MoAccessException;
}
