/*
 * Serves a ListResourceBundle table with pv values "R3A", fro type "D07" and attribute keys mapped
 * to numbers. Three of its keys are also published as protected constants.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_lag_mi extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * The parent fro keys take 21 and 22 and the port reference member takes 30; each constant
	 * string is the key used in CONTENTS.
	 */
	protected static final String ETHERNET_PORT_REF_MEMBER = "ethernetPortRef_member";
	protected static final String PARENT_FRO_TYPE = "parentFroType";
	protected static final String PARENT_FRO_ID = "parentFroId";


	static final Object[][] CONTENTS = {
	{ "serviceName", "EXS_LAGMI_SERVICE_NAME" }, 
	{ "pvFirstWanted", "R3A" }, 
	{ "pvSecondWanted", "R3A" }, 
	{ "pvThirdWanted", "R3A" }, 
	{ "froType", "D07" }, 
	{ "availabilityStatus", "3" }, 
	{ "lacpMode", "23" }, 
	{ "operationalState", "2" }, 
	{ "aggregatedPortSpeed", "24" }, 
	{ "masterPort", "25" }, 
	{ "requiredNumberOfLinks", "26" }, 
	{ "ethernetPortRef", "27" }, 
	{ "linkSelection", "28" }, 
	{ "linkSelectionMethod", "29" }, 
	{ ETHERNET_PORT_REF_MEMBER, "30" }, 
	{ PARENT_FRO_TYPE, "21" }, 
	{ PARENT_FRO_ID, "22" }, 
	};
	
}
