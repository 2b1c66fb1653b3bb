/*
 * Holds the two EnumTrafficState codes, 0 and 1, in a class-level array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumTrafficStateCheck {

    /**
     * List of values
     */
    public static final int[] VALUES_ARRAY = { 0x0, 0x1, };
}
