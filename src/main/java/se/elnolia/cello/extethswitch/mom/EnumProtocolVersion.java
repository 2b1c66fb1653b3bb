package se.elnolia.cello.extethswitch.mom;

/**
 * Zero selects STP and one selects RSTP.
 */
public interface EnumProtocolVersion {

    /**
     *  STP version defined in 802.1D to be used. 
     * 
     */
    int STP = 0;

    /**
     *  RSTP version defined in 802.1w to be used. 
     * 
     */
    int RSTP = 1;

    int[] VALUES_ARRAY = { 0x0, 0x1 };
}
