/*
 * A filter pass that asks each SwitchPortStpMo to recover its total L2gp port count, logs a
 * failure, and rejects every object.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFilter;
import se.elnolia.cello.support.debug.MessageLog;

public class RecoverL2gpPortCount implements MoFilter {
    public boolean accept(ManagedObject mo) {
        if (mo instanceof SwitchPortStpMo) {
            // The cast needs the SwitchPortStpMoImpl type; another implementation throws
            // ClassCastException.
            try {
                ((SwitchPortStpMoImpl) mo).recoverTotalL2gpPortCount();
            } catch (MoAccessException e) {
                MessageLog.info(getClass(), 
                        "TotalL2gpPortCount of "+mo+" has not been recovered.");
            }
        }
        // Returning false for every object means the filter selects none.
        return false;
    }
}
