// Stand-in for the node framework's interface of an MO that has a FRO object on the switch device.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FroInfo {
    int getFroId(Coordinator coord) throws MoAccessException;
}
