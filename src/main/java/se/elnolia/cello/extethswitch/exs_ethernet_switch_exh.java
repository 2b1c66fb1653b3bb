/*
 * Serves a ListResourceBundle table with a service name, three pv values, fro type "D00", the
 * shared state keys 2 and 3, and attribute keys mapped to 21 through 35.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_ethernet_switch_exh extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * Unlike most bundles in this package, the three pv keys hold different values ("R3A", "R2A",
	 * "R1A"), so each must be read on its own.
	 */
	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_EXHMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R3A" },
			{ "pvSecondWanted", "R2A" },
			{ "pvThirdWanted", "R1A" },
			{ "froType", "D00" },
			{ "operationalState", "2" }, { "availabilityStatus", "3" },
			{ "enableVlan", "21" }, { "pbitQueueMap", "22" },
			{ "pbitQueuePair", "23" }, { "pbit", "24" }, { "queue", "25" },
			{ "untaggedIngressPriority", "26" }, { "untaggedIngressVid", "27" },
			{ "vlanMembership", "28" }, { "vidInformationPair", "29" },
			{ "egressUntag", "30" }, { "vid", "31" }, { "bhFroId", "32" }, { "piuFroId", "33" }, {"macAddress", "34"},{"linkAggLinkSelection", "35"}, };
}
