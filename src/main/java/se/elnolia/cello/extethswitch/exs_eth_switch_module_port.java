/*
 * Gives a bundle with a service name, pv values "R1A", fro type "10D03" and mo type
 * "EthernetSwitchModulePort", plus fourteen pm keys numbered 0 to 13 and userLabel at 10000.
 * getExtendedMoType checks a requested mo type against the single name this class serves.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_eth_switch_module_port extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * Accepts moType when it is a prefix of "EthernetSwitchModulePort", the full name included,
	 * and then returns the full name: "EthernetSwitch" yields "EthernetSwitchModulePort", while
	 * "EthernetSwitchModulePorts" or "Port" throws RuntimeException. A null moType throws
	 * NullPointerException from startsWith.
	 */
	public static String getExtendedMoType(String moType) {
		if ("EthernetSwitchModulePort".startsWith(moType))
			return "EthernetSwitchModulePort";
		else {
			throw new RuntimeException(
					"Proxy exs_eth_switch_module_port does not support mo type="
							+ moType);
		}

	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_ESMPPMI_PM_SERVICE" },
			{ "pvFirstWanted",
					"R1A" },
			{ "pvSecondWanted",
					"R1A" },
			{ "pvThirdWanted",
					"R1A" },
			{ "froType",
					"10D03" },
			{ "moType",
					"EthernetSwitchModulePort" },
			{ "pmIfInBroadcastPkts", "0" }, { "pmIfInDiscards", "1" },
			{ "pmIfInErrors", "2" }, { "pmIfInMulticastPkts", "3" },
			{ "pmIfInOctetsHi", "4" }, { "pmIfInOctetsLo", "5" },
			{ "pmIfInUcastPkts", "6" }, { "pmIfOutBroadcastPkts", "7" },
			{ "pmIfOutDiscards", "8" }, { "pmIfOutErrors", "9" },
			{ "pmIfOutMulticastPkts", "10" },
			{ "pmIfOutOctetsHi", "11" }, { "pmIfOutOctetsLo", "12" },
			{ "pmIfOutUcastPkts", "13" }, { "userLabel", "10000" } };

}
