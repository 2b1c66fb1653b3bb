/*
 * Builds two-element Struct values holding an autoNegotiation flag and a configuredSpeedDuplex int
 * through createStruct, with the same element names as StructEthModOperatingMode but a
 * speed-duplex default of 7.
 */
package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public abstract class StructEthModOperatingMode2 {
	public static final String AUTO_NEGOTIATION = "autoNegotiation";
	public static final boolean AUTO_NEGOTIATION_DEFAULT = false;
	public static final String CONFIGURED_SPEED_DUPLEX = "configuredSpeedDuplex";
	public static final int CONFIGURED_SPEED_DUPLEX_DEFAULT = 7;
	public static final String TYPE_NAME = "EthModOperatingMode2";
	public static String[] ELEMENT_NAMES = new String[] { AUTO_NEGOTIATION, CONFIGURED_SPEED_DUPLEX };
	public static Object[] ELEMENT_DEFAULTVALUES = new Object[] { AUTO_NEGOTIATION_DEFAULT, new Integer(CONFIGURED_SPEED_DUPLEX_DEFAULT) };

	public static Struct createStruct(boolean autoNegotiation, int configuredSpeedDuplex) {
		// Values must stay in ELEMENT_NAMES order: createStruct(false, 7) pairs autoNegotiation
		// with an autoboxed false and configuredSpeedDuplex with 7, matching
		// ELEMENT_DEFAULTVALUES.
		Object[] elementValues = new Object[] { autoNegotiation, new Integer(configuredSpeedDuplex) };
		return new StructImpl(ELEMENT_NAMES, elementValues);
	}
}
