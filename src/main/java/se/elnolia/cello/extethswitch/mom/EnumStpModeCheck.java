/*
 * Holds the single EnumStpMode code, 0, in a one-element array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumStpModeCheck {

    public static final int[] VALUES_ARRAY = { 0x0 };
}
