/*
 * Serves a ListResourceBundle table: a service name, pv values "R3A", fro type "D01", state keys
 * valued 1 to 3 and attribute keys valued 21 to 46.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 * 
 */
public class exs_ethernet_switch_port_exph extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * After the first five rows, each numeric value from 21 to 46 is used exactly once, so adding
	 * a key means choosing a value outside that run.
	 */
	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_EXPHMI_SERVICE" },
			{ "pvFirstWanted", "R3A" },
			{ "pvSecondWanted", "R3A" },
			{ "pvThirdWanted", "R3A" },
			{ "froType", "D01" },
			{ "administrativeState", "1" }, { "operationalState", "2" },
			{ "availabilityStatus", "3" }, { "actualSpeedDuplex", "21" },
			{ "ingressPeakBitrate", "22" }, { "operatingMode", "23" },
			{ "autoNegotiation", "24" }, { "configuredSpeedDuplex", "25" },
			{ "pbitQueueMap", "26" }, { "pbitQueuePair", "27" },
			{ "pbit", "28" }, { "queue", "29" }, { "portNo", "30" },
			{ "sfpInformation", "31" }, { "sfpState", "32" },
			{ "sfpType", "33" }, { "sfpProductNumber", "34" },
			{ "sfpPort", "35" }, { "systemPort", "36" },
			{ "untaggedIngressPriority", "37" },
			{ "untaggedIngressVid", "38" }, { "vlanMembership", "39" },
			{ "vidInformationPair", "40" }, { "egressUntag", "41" },
			{ "vid", "42" }, { "exhFroId", "43" }, { "piuFroId", "44" },
			{ "lagRef", "45" }, { "trafficState", "46" }, };
}
