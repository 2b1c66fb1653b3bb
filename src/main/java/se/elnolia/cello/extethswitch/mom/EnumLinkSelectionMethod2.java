package se.elnolia.cello.extethswitch.mom;

/**
 * Codes 0 to 2 match EnumLinkSelectionMethod1. Codes 3 to 5 add choices based on IP addresses.
 */
public interface EnumLinkSelectionMethod2 {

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
     * MACDA_PLUS_MACSA-based link selection 
     * 
     */
    int MACDA_PLUS_MACSA = 2;

    /**
     * IPDA-based link selection 
     * 
     */
    int IPDA = 3;

    /**
     * IPSA-based link selection 
     * 
     */
    int IPSA = 4;

    /**
     * IPDA_PLUS_IPSA-based link selection 
     * 
     */
    int IPDA_PLUS_IPSA = 5;

    /**
     * List of values
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, };
}
