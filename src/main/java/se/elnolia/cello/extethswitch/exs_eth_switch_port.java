/*
 * Gives a bundle with a service name, pv values "R2A", fro type "10D00" and mo type
 * "EthernetSwitchPort", plus pm keys numbered 0 to 13 and userLabel at 10000. getExtendedMoType
 * resolves a requested mo type against that one name.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_eth_switch_port extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * Passes only when moType is a leading part of "EthernetSwitchPort": "EthernetSwitch" returns
	 * "EthernetSwitchPort", while "SwitchPort" or "EthernetSwitchPortX" throws RuntimeException
	 * naming the rejected type.
	 */
	public static String getExtendedMoType(String moType) {
		if ("EthernetSwitchPort".startsWith(moType))
			return "EthernetSwitchPort";
		else {
			throw new RuntimeException(
					"Proxy exs_eth_switch_port does not support mo type="
							+ moType);
		}

	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_EXPHPMI_PM_SERVICE" },
			{ "pvFirstWanted", "R2A" },
			{ "pvSecondWanted", "R2A" },
			{ "pvThirdWanted", "R2A" },
			{ "froType", "10D00" },
			{ "moType", "EthernetSwitchPort" },
			{ "pmIfInBroadcastPkts", "0" }, { "pmIfInDiscards", "1" },
			{ "pmIfInErrors", "2" }, { "pmIfInMulticastPkts", "3" },
			{ "pmIfInOctetsHi", "4" }, { "pmIfInOctetsLo", "5" },
			{ "pmIfInUcastPkts", "6" }, { "pmIfOutBroadcastPkts", "7" },
			{ "pmIfOutDiscards", "8" }, { "pmIfOutErrors", "9" },
			{ "pmIfOutMulticastPkts", "10" }, { "pmIfOutOctetsHi", "11" },
			{ "pmIfOutOctetsLo", "12" }, { "pmIfOutUcastPkts", "13" },
			{ "userLabel", "10000" } };

}
