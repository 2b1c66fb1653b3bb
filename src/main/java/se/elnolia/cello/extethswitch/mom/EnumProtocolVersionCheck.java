/*
 * Holds the two EnumProtocolVersion codes, 0 and 1, in a class-level array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumProtocolVersionCheck {

    public static final int[] VALUES_ARRAY = { 0x0, 0x1 };
}
