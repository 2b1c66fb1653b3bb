/*
 * Holds the EnumPortState codes 0 to 3 and 9; 4 through 8 are absent.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumPortStateCheck {

    public static final int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x9 };
}
