/*
 * Provides a fixed table of string settings through the standard ListResourceBundle lookup, so
 * callers fetch each value by its key with getString.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

public class exs_cisl_mi extends ListResourceBundle {
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_CISLMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R2A" },
			{ "pvSecondWanted", "R2A" }, 
			{ "pvThirdWanted", "R2A" }, 
			{ "froType", "D0A" },
			{ "administrativeState", "1" },                          
			{ "availabilityStatus", "3" },                             
			{ "operationalState", "2" }, 
			{ "controlSwitchPort1Ref", "21" }, 
			{ "controlSwitchPort2Ref", "22" },
			{ exs_cisl_mi.PORT1_REF_FRO_TYPE, "23" },
			{ exs_cisl_mi.PORT2_REF_FRO_TYPE, "24" }
	};

	/**
	 * Used in CONTENTS above its declaration. A static final String set from a literal is a
	 * compile-time constant and is inlined, so the table key is never null.
	 */
	protected final static String PORT1_REF_FRO_TYPE = "port1RefFroType"; 
	protected final static String PORT2_REF_FRO_TYPE = "port2RefFroType";
}
