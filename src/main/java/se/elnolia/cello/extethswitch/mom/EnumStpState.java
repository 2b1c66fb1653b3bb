package se.elnolia.cello.extethswitch.mom;

/**
 * Codes 0 to 5 are spanning tree states. UNKNOWN is 9, which leaves 6 to 8 unused.
 */
public interface EnumStpState {

    /**
     * stpState disabled. 
     * 
     */
    int DISABLED = 0;

    /**
     * stpState blocked. 
     * 
     */
    int BLOCKING = 1;

    /**
     * stpState Listening. 
     * 
     */
    int LISTENING = 2;

    /**
     * stpState Discarding. 
     * 
     */
    int DISCARDING = 3;

    /**
     * stpState Learning. 
     * 
     */
    int LEARNING = 4;

    /**
     * stpState Forwarding. 
     * 
     */
    int FORWARDING = 5;

    /**
     * stpState Unknown. 
     * 
     */
    int UNKNOWN = 9;

    /**
     * The list jumps from 0x5 to 0x9 to match the gap in the codes.
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x9 };
}
