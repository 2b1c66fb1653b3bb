/*
 * Holds the two EnumIngressPolicing codes, 0 and 1, in a class-level array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumIngressPolicingCheck {

    /**
     * List of values
     */
    public static final int[] VALUES_ARRAY = { 0x0, 0x1, };
}
