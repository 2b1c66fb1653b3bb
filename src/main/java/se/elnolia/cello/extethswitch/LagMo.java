package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.Lag;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Managed object interface for a link aggregation group (Lag).
 */
public interface LagMo extends ManagedObject, FroInfo, Lag {
  boolean isConfigAllowed(se.elnolia.cello.transaction.Coordinator coordinator) throws se.elnolia.cello.moframework.MoAccessException;
}
