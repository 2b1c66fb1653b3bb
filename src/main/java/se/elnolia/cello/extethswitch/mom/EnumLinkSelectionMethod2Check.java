/*
 * Holds the six EnumLinkSelectionMethod2 codes, 0 through 5, as an array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumLinkSelectionMethod2Check {

    /**
     * List of values
     */
    public static final int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, };
}
