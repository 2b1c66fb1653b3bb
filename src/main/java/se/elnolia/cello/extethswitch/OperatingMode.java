/*
 * Holds an Ethernet port's operating mode either as a framework Struct or as a received
 * StructParameter, and converts between the two. A struct-based instance is built from defaults or
 * from validated input and sent out with toParameter. A parameter-based instance is turned back
 * into a Struct with toStruct, which takes the two field names. toParameter reads only moStruct
 * and toStruct reads only structParam, so each needs the matching constructor.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

/**
 * Wraps the operatingMode struct (autoNegotiation, configuredSpeedDuplex) and converts it to and
 * from FRO parameters. Only one of moStruct or structParam is set, depending on the constructor used.
 */
public class OperatingMode {

	private Struct moStruct = null;
	private StructParameter structParam = null;

	private static final boolean AUTO_NEGOTIATION_DEFAULT = false;

	/**
	 * Default configuredSpeedDuplex for ports numbered below 9; checkOperatingModeRanges accepts 1
	 * to 3.
	 */
	private static final int CONFIGURED_SPEED_DUPLEX_DEFAULT = 2;

	private static final int CONFIGURED_SPEED_DUPLEX_MIN = 1;

	private static final int CONFIGURED_SPEED_DUPLEX_MAX = 3;

	/**
	 * Default configuredSpeedDuplex for port numbers 9 and above.
	 */
	private static final int CONFIGURED_SPEED_DUPLEX_DEFAULT_ADDITIONAL_PORTS = 1;

	/**
	 * Builds the default struct: autoNegotiation false, configuredSpeedDuplex 2.
	 */
	public OperatingMode() throws MoAccessException {
		String[] keys = new String[2];
		keys[0] = "autoNegotiation";
		keys[1] = "configuredSpeedDuplex";
		Object values[] = new Object[2];
		values[0] = Boolean.valueOf(OperatingMode.AUTO_NEGOTIATION_DEFAULT);
		values[1] = new Integer(
				OperatingMode.CONFIGURED_SPEED_DUPLEX_DEFAULT);

		this.moStruct = new StructImpl(keys, values);
	}

	/**
	 * Picks the speed default by port number: ethNo 8 gives 2 and ethNo 9 gives 1; autoNegotiation
	 * is false either way.
	 */
	public OperatingMode(int ethNo) throws MoAccessException {
		String[] keys = new String[2];
		keys[0] = "autoNegotiation";
		keys[1] = "configuredSpeedDuplex";

		if (ethNo < 9) {
			Object values[] = new Object[2];
			values[0] = Boolean.valueOf(OperatingMode.AUTO_NEGOTIATION_DEFAULT);

			values[1] = new Integer(
					OperatingMode.CONFIGURED_SPEED_DUPLEX_DEFAULT);
			this.moStruct = new StructImpl(keys, values);
		} else {
			Object values[] = new Object[2];
			values[0] = Boolean.valueOf(OperatingMode.AUTO_NEGOTIATION_DEFAULT);

			values[1] = new Integer(
					OperatingMode.CONFIGURED_SPEED_DUPLEX_DEFAULT_ADDITIONAL_PORTS);

			this.moStruct = new StructImpl(keys, values);
		}
	}

	/**
	 * Checks types and range, then keeps a reference to the given struct itself.
	 */
	public OperatingMode(Struct struct) throws MoAccessException {
		checkOperatingModeRanges(struct);
		this.moStruct = struct;
	}

	public OperatingMode(StructParameter structParam) throws MoAccessException {
		this.structParam = structParam;
	}

	/**
	 * The Boolean is sent as an int through MaoFroTypeConverter, and both fields go out as signed
	 * int parameters.
	 */
	public StructParameter toParameter() throws MoAccessException {
		StructParameter parameter = new StructParameter(
				"operatingMode");

		int autoNegotiation = MaoFroTypeConverter
				.boolean2int(((Boolean) this.moStruct
						.getValue("autoNegotiation"))
						.booleanValue());
		parameter.add(new SignedIntParameter(
				"autoNegotiation", autoNegotiation));

		parameter
				.add(new SignedIntParameter(
						"configuredSpeedDuplex",
						((Integer) this.moStruct
								.getValue("configuredSpeedDuplex"))
								.intValue()));
		return parameter;
	}

	/**
	 * Throws WrongAttributeTypeException if autoNegotiation is not a Boolean or
	 * configuredSpeedDuplex is not an Integer. It then throws ValueOutOfRangeException outside
	 * 1–3, so 0 or 4 fails and 3 passes. The exceptions name EthernetSwitchModulePort.
	 */
	private static void checkOperatingModeRanges(Struct opMode)
			throws MoAccessException {
		Object fieldValue;
		boolean hasValidRange = false;

		fieldValue = opMode.getValue("autoNegotiation");

		if (!(fieldValue instanceof Boolean)) {
			throw new WrongAttributeTypeException(
					"autoNegotiation",
					"EthernetSwitchModulePort");
		}

		fieldValue = opMode.getValue("configuredSpeedDuplex");

		if (!(fieldValue instanceof Integer)) {
			throw new WrongAttributeTypeException(
					"configuredSpeedDuplex",
					"EthernetSwitchModulePort");
		}

		int value = (Integer) opMode
				.getValue("configuredSpeedDuplex");

		opMode.getValue("autoNegotiation");

		if (value >= CONFIGURED_SPEED_DUPLEX_MIN
				&& value <= CONFIGURED_SPEED_DUPLEX_MAX){
			hasValidRange = true;
		}

		if (!hasValidRange)
			throw new ValueOutOfRangeException(
					"configuredSpeedDuplex",
					"EthernetSwitchModulePort");

	}

	/**
	 * Each given name serves both as the lookup key in the received parameter and as the key in
	 * the new struct.
	 */
	public Struct toStruct(String autoNegotiationString,
			String configuredSpeedString) throws MoAccessException {
		String[] keys = new String[2];
		keys[0] = autoNegotiationString;
		keys[1] = configuredSpeedString;

		Object values[] = new Object[2];
		values[0] = MaoFroTypeConverter
				.int2boolean(((SignedIntParameter) this.structParam
						.get(autoNegotiationString)).getValue());
		values[1] = new Integer(
				((SignedIntParameter) this.structParam.get(configuredSpeedString))
						.getValue());

		return new StructImpl(keys, values);
	}
}
