/*
 * Supplies a fixed key-to-string table through the standard ListResourceBundle mechanism:
 * getContents hands back the static CONTENTS array, and ResourceBundle lookups such as getString
 * read pairs from it. The first five rows give a service name, three pv values and a fro type. The
 * rest map attribute keys to numeric strings. Six keys are also published as protected constants,
 * so code can look them up by name instead of repeating the literal.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

public class exs_ep_mi extends ListResourceBundle {

	/**
	 * Each constant below is the exact key used in CONTENTS, so a lookup through it always finds
	 * that row; changing a string here changes the key for every reader.
	 */
	protected static final String OPERATING_MODE_AUTO_NEGOTIATION = "operatingMode_autoNegotiation";
	protected static final String OPERATING_MODE_CONFIGURED_SPEED_DUPLEX = "operatingMode_configuredSpeedDuplex";
	protected static final String SFP_INFORMATION_SFP_PRODUCT_NUMBER = "sfpInformation_sfpProductNumber";
	protected static final String SFP_INFORMATION_SFP_TYPE = "sfpInformation_sfpType";
	protected static final String SFP_INFORMATION_SFP_STATE = "sfpInformation_sfpState";
	protected static final String PIU_FRO_ID = "piu_fro_id";

	@Override
	public Object[][] getContents() {
		// Returns the shared static array rather than building one per call; ListResourceBundle
		// reads it on first lookup and keeps the pairs in its own map.
		return CONTENTS;
	}

	/**
	 * Keys must be non-null Strings and values non-null, or loading the bundle fails. Every value,
	 * numbers included, is a String, so getString returns it unparsed. Each key and each numeric
	 * value appears once here.
	 */
	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_EPMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" },
			{ "pvThirdWanted", "R1A" },
			{ "froType", "D0C" },
			{ "actualSpeedDuplex", "26" }, { "administrativeState", "1" },
			{ "availabilityStatus", "3" }, { "operatingMode", "27" },
			{ "operationalState", "2" }, { "portNo", "28" },
			{ "trafficState", "29" }, { "sfpInformation", "30" },
			{ "sfpPort", "31" }, { "masterMode", "32" },
			{ "shutDownTimeout", "33" }, { "macAddress", "34" },
			{ "ingressPolicing", "36" }, { "ingressPolicingBurst", "37" },
			{ "ingressPolicingRate", "38" },
			{ OPERATING_MODE_AUTO_NEGOTIATION, "21" },
			{ OPERATING_MODE_CONFIGURED_SPEED_DUPLEX, "22" },
			{ SFP_INFORMATION_SFP_PRODUCT_NUMBER, "23" },
			{ SFP_INFORMATION_SFP_TYPE, "24" },
			{ SFP_INFORMATION_SFP_STATE, "25" },
			{ PIU_FRO_ID, "35" }, };

}
