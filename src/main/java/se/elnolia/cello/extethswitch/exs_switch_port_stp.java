/*
 * Gives a bundle for mo type "SwitchPortStp" with fro type "10D01", two pm keys at 0 and 1, and
 * userLabel at 10000. getExtendedMoType checks a requested type against that name.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_switch_port_stp extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * Returns "SwitchPortStp" whenever moType is a prefix of it, e.g. "SwitchPort"; anything else,
	 * such as "SwitchStp", throws RuntimeException.
	 */
	public static String getExtendedMoType(String moType) {
		if ("SwitchPortStp".startsWith(moType))
			return "SwitchPortStp";
		else {
			throw new RuntimeException(
					"Proxy exs_switch_port_stp does not support mo type="
							+ moType);
		}

	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_SPSTP_PM_SERVICE" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" },
			{ "pvThirdWanted", "R1A" },
			{ "froType", "10D01" },
			{ "moType", "SwitchPortStp" },
			{ "pmReceivedBpdu", "0" }, { "pmTransmittedBpdu", "1" },
			{ "userLabel", "10000" } };

}
