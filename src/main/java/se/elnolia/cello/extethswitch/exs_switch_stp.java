/*
 * Gives a bundle for mo type "SwitchStp" with fro type "10D02", one pm key at 0 and userLabel at
 * 10000. getExtendedMoType resolves a requested type against it.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_switch_stp extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * A prefix such as "Switch" resolves to "SwitchStp"; a longer or different string throws
	 * RuntimeException.
	 */
	public static String getExtendedMoType(String moType) {
		if ("SwitchStp".startsWith(moType))
			return "SwitchStp";
		else {
			throw new RuntimeException(
					"Proxy exs_switch_stp does not support mo type="
							+ moType);
		}

	}

	static final Object[][] CONTENTS = {
			{ "serviceName",
					"EXS_SSTP_PM_SERVICE" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" },
			{ "pvThirdWanted", "R1A" },
			{ "froType", "10D02" },
			{ "moType", "SwitchStp" },
			{ "pmTopologyChanges", "0" }, { "userLabel", "10000" } };

}
