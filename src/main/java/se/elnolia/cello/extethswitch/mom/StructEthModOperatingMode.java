/*
 * Builds two-element Struct values holding an autoNegotiation flag and a configuredSpeedDuplex int
 * through createStruct, pairing ELEMENT_NAMES with values by index and giving the speed-duplex
 * default as 2.
 */
package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public abstract class StructEthModOperatingMode {
	public static final String AUTO_NEGOTIATION = "autoNegotiation";
	public static final boolean AUTO_NEGOTIATION_DEFAULT = false;
	public static final String CONFIGURED_SPEED_DUPLEX = "configuredSpeedDuplex";
	public static final int CONFIGURED_SPEED_DUPLEX_DEFAULT = 2;
	public static final String TYPE_NAME = "EthModOperatingMode";
	public static String[] ELEMENT_NAMES = new String[] { AUTO_NEGOTIATION, CONFIGURED_SPEED_DUPLEX };
	public static Object[] ELEMENT_DEFAULTVALUES = new Object[] { AUTO_NEGOTIATION_DEFAULT, new Integer(CONFIGURED_SPEED_DUPLEX_DEFAULT) };

	public static Struct createStruct(boolean autoNegotiation, int configuredSpeedDuplex) {
		// Values must stay in ELEMENT_NAMES order: createStruct(true, 4) pairs autoNegotiation
		// with an autoboxed true and configuredSpeedDuplex with 4, and TYPE_NAME is not passed to
		// StructImpl.
		Object[] elementValues = new Object[] { autoNegotiation, new Integer(configuredSpeedDuplex) };
		return new StructImpl(ELEMENT_NAMES, elementValues);
	}
}
