/*
 * Holds fixed string settings keyed by name, looked up through the standard ListResourceBundle
 * methods.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

public class exs_csxp_mi extends ListResourceBundle {
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_CSXPMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" }, 
			{ "pvThirdWanted", "R1A" }, 
			{ "froType", "D09" },
			{ "operationalState", "2" }, 
			{ "availabilityStatus", "3" },                             
			{ "actualSpeedDuplex", "20" }, 
			{ "portNo", "21" }, 
			{ exs_csxp_mi.CSX_FRO_ID, "22" }
	};

	/**
	 * Also used as a key inside CONTENTS; being a compile-time constant, it is inlined there
	 * despite being declared later.
	 */
	protected final static String CSX_FRO_ID = "csxFroId"; 
}
