/*
 * Serves a ListResourceBundle table with a service name, pv values "R2A", fro type "D06", and two
 * attribute keys, vid at 101 and vlanType at 111.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_vlan_mi extends ListResourceBundle {

	public Object[][] getContents() {
		return CONTENTS;
	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_VLANMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R2A" },
			{ "pvSecondWanted", "R2A" },
			{ "pvThirdWanted", "R2A" },
			{ "froType", "D06" },
			{ "vid", "101" },
			{ "vlanType", "111" },
	};

}
