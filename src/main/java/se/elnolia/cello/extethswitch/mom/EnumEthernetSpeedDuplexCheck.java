/*
 * Holds the EnumEthernetSpeedDuplex codes 1 through 6; zero is not among them.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumEthernetSpeedDuplexCheck {

    public static final int[] VALUES_ARRAY = { 0x1, 0x2, 0x3, 0x4, 0x5, 0x6 };
}
