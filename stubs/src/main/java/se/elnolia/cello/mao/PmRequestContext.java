// Stand-in for the node framework's context for reading an MO's PM counters.
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public interface PmRequestContext {
    /** The counter as an Integer (INTEGER_PM_TYPE) or a Long (LONG_PM_TYPE). */
    Object getPmAttribute(String counter, int pmType) throws MoAccessException;
}
