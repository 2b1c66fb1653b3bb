/*
 * Serves a ListResourceBundle table with pv values "R3A", fro type "D03" and attribute keys mapped
 * to numeric strings. Four keys are also published as constants. UNBLOCK_EDGE_PORT is a separate
 * int field, not a table row.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 * 
 */
public class exs_spstp_mi extends ListResourceBundle {

	/**
	 * These strings are keys in CONTENTS, valued 42, 32, 33 and 34, so lookups through the
	 * constants match those rows.
	 */
	protected static final String CURRENT_PM_REGISTER_MEMBER = "currentPmRegister_member";
	protected static final String EXPH_FRO_ID = "exphFroId";
	protected static final String PIU_FRO_ID = "piuFroId";
	protected static final String PARENT_FRO_TYPE = "parentFroType";
	/**
	 * Read directly as a field; getString cannot reach it, since only CONTENTS feeds the bundle.
	 */
	public static final int UNBLOCK_EDGE_PORT = 101;

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * Lookup ignores row order, so currentPmRegister at 40 sits among the 20s without effect.
	 */
	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_SPSTPMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R3A" },
			{ "pvSecondWanted", "R3A" },
			{ "pvThirdWanted", "R3A" },
			{ "froType", "D03" },
			{ "actualPathCost", "21" }, { "configuredPathCost", "22" },
			{ "currentPmRegister", "40" },
			{ "edgePortBpduGuardTimeOut", "23" }, { "edgePortMode", "24" },
			{ "manualPathCost", "25" }, { "priority", "26" },
			{ "protocolVersion", "27" }, { "remoteBridgeId", "28" },
			{ "rootPathCost", "29" }, { "stpRole", "30" },
			{ "stpState", "31" }, { "settingsUsed", "35" },
			{ "l2gpActive", "36" }, { "l2gpPortPriority", "37" },
			{ "l2gpPseudoRootId", "38" }, { "l2gpBpduReceive", "39" },
			{ CURRENT_PM_REGISTER_MEMBER, "42" }, { EXPH_FRO_ID, "32" },
			{ PIU_FRO_ID, "33" }, { PARENT_FRO_TYPE, "34" }, };

}
