/*
 * Holds the EnumEthModSpeedDuplex codes 1 through 3; zero is not among them.
 */
package se.elnolia.cello.extethswitch.mom;

public class EnumEthModSpeedDuplexCheck {

    public static final int[] VALUES_ARRAY = { 0x1, 0x2, 0x3 };
}
