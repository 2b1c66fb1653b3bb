/*
 * Holds the EnumActualEthModSpeedDuplex codes 0 through 10 as a class-level array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumActualEthModSpeedDuplexCheck {

    public static final int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9, 0xa };
}
