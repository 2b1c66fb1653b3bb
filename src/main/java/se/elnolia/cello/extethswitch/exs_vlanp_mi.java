/*
 * Serves a ListResourceBundle table with pv values "R2A", fro type "D0E" and four attribute keys
 * valued 21 to 24, two of them also published as constants.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_vlanp_mi extends ListResourceBundle {

	/**
	 * Both strings are keys in CONTENTS, valued 23 and 24, so lookups through these constants
	 * match those rows.
	 */
	protected static final String PORT_REF_TYPE = "portRefType";
	protected static final String PIU_FRO_ID = "piuFroId";

	public Object[][] getContents() {
		return CONTENTS;
	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_VLANPMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R2A" },
			{ "pvSecondWanted", "R2A" },
			{ "pvThirdWanted", "R2A" },
			{ "froType", "D0E" },
			{ "vid", "21" },
			{ "portRef", "22" },
			{ PORT_REF_TYPE, "23" },
			{ PIU_FRO_ID, "24" },
	};

}
