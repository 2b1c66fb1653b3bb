package se.elnolia.cello.extethswitch.mom;

/**
 * Zero stops traffic on the port and one allows it.
 */
public interface EnumTrafficState {

    /**
     * Disable traffic on this port 
     * 
     */
    int OFF = 0;

    /**
     * Enable traffic on this port 
     * 
     */
    int ON = 1;

    /**
     * List of values
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, };
}
