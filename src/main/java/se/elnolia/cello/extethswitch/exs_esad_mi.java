/*
 * Holds a small fixed key-to-string table for ListResourceBundle: a service name, three pv values
 * all "R2A", fro type "D08", and six attribute keys mapped to the numeric strings 21 through 26.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

public class exs_esad_mi extends ListResourceBundle {
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_ESADMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R2A" },
			{ "pvSecondWanted", "R2A" },
			{ "pvThirdWanted", "R2A" },
			{ "froType", "D08" },
			{ "featureStateLinkAgg", "21" }, { "licenseStateLinkAgg", "22" },
			{ "featureStateL2gp", "23" }, { "licenseStateL2gp", "24" },
			{ "l2gpRapidFailover", "25" }, { "l2gpPathCost", "26" }, };
}
