package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.Lag;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Managed object interface for a link aggregation group (Lag).
 */
public interface LagMo extends ManagedObject, FroInfo, Lag {
  boolean isConfigAllowed(Coordinator coordinator) throws MoAccessException;
}
