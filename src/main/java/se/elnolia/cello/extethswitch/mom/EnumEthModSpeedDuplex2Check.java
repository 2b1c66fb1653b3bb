/*
 * Holds the EnumEthModSpeedDuplex2 codes 1 through 8 in a class-level array.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumEthModSpeedDuplex2Check {

    public static final int[] VALUES_ARRAY = { 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8 };
}
