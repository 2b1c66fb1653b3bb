/*
 * Holds the three EnumLacpMode codes, 0 through 2, in a class-level array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumLacpModeCheck {

    /**
     * List of values
     */
    public static final int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, };
}
