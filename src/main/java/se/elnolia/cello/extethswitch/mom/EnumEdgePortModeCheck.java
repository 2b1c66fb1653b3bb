/*
 * Holds the EnumEdgePortMode codes 0 through 4 in a class-level array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumEdgePortModeCheck {

    /**
     * List of values
     */
    public static final int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x4, };
}
