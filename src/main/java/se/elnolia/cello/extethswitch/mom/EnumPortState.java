package se.elnolia.cello.extethswitch.mom;

/**
 * UNKNOWN is 9, which leaves 4 to 8 unused. A range check from 0 to 9 would let those through.
 */
public interface EnumPortState {

    /**
     * 
     *  Port is disabled 
     */
    int DISABLED = 0;

    /**
     * 
     *  Port is enabled 
     */
    int ENABLED = 1;

    /**
     * 
     *  Port is not connected with peer 
     */
    int NOT_CONNECTED = 2;

    /**
     * 
     *  Port is not applicable 
     */
    int NOT_APPLICABLE = 3;

    /**
     * 
     *  Port state is unknown 
     */
    int UNKNOWN = 9;

    /**
     * The list jumps from 0x3 to 0x9 to match the gap in the codes.
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x9 };
}
