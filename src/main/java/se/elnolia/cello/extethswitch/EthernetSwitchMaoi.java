/*
 * Externally reservable object that can report its FRO id within a transaction.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface EthernetSwitchMaoi extends ExternallyReservable {
  public int getFroId(Coordinator coord) throws MoAccessException;
}
