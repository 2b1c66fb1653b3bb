/*
 * Holds fixed key/value pairs for the EXS_EP proxy: service name, wanted versions, FRO and MO
 * type, and counter names mapped to index strings. getExtendedMoType resolves a requested MO type.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

public class EXS_EP extends ListResourceBundle {
	static final Object[][] CONTENTS = {
			{"serviceName", "EXS_EP_PM_MI_PM_SERVICE"},
			{"pvFirstWanted", "R1A"},
			{"pvSecondWanted", "R1A"},
			{"pvThirdWanted", "R1A"},
			{"froType", "10D05"},
			{"moType", "EthernetPort"},
			{"pmIfOutMulticastPkts", "0"},
			{"pmIfOutBroadcastPkts", "1"},
			{"pmIfOutUcastPkts", "2"},
			{"pmIfInMulticastPkts", "3"},
			{"pmIfInBroadcastPkts", "4"},
			{"pmIfInUcastPkts", "5"},
			{"pmIfOutErrors", "6"},
			{"pmIfInErrors", "7"},
			{"pmIfOutDiscards", "8"},
			{"pmIfInDiscards", "9"},
			{"pmIfOutOctets", "10"},
			{"pmIfInOctets", "11"},
			{"userLabel", "10000"}
	};

	public Object[][] getContents() {
		return CONTENTS;
	}
	
	public static String getExtendedMoType(String moType) {
		// Any prefix of "EthernetPort" matches, so "Ether" or "" returns "EthernetPort", while
		// "EthernetPortX" throws; a null argument fails inside startsWith.
		if("EthernetPort".startsWith(moType)) {
			return "EthernetPort";
		}
		throw new RuntimeException("Proxy EXS_EP does not support mo type=" + moType);
	}
}
