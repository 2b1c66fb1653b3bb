package se.elnolia.cello.extethswitch.mom;

/**
 * Codes 0 to 2 choose which MAC address fields are used to pick a link.
 */
public interface EnumLinkSelectionMethod1 {

    /**
     * MACDA-based link selection 
     * 
     */
    int MACDA = 0;

    /**
     * MACSA-based link selection 
     * 
     */
    int MACSA = 1;

    /**
     * MACSA_PLUS_MACDA-based link selection 
     * 
     */
    int MACSA_PLUS_MACDA = 2;

    /**
     * List of values
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, };
}
