package se.elnolia.cello.extethswitch.mom;

/**
 * Zero disables LACP; the other codes choose between active and passive mode.
 */
public interface EnumLacpMode {

    /**
     * LACP Disabled 
     * 
     */
    int DISABLED = 0;

    /**
     * LACP Active 
     * 
     */
    int ACTIVE = 1;

    /**
     * LACP Passive 
     * 
     */
    int PASSIVE = 2;

    /**
     * List of values
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, };
}
