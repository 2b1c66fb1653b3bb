/*
 * Serves a key-to-string table for ListResourceBundle with pv values "R3A", fro type "D04" and
 * attribute keys mapped to numbers. Two keys are also exposed as constants.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 *
 */
public class exs_esm_mi extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * Both constants are keys in CONTENTS; PIU_FRO_ID spells "piuFroId" here but "piu_fro_id" in
	 * exs_ep_mi, so the two bundles do not share that key.
	 */
	protected static final String BACK_PLANE_PORT_STATE_MEMBER = "backPlanePortState_member";
	protected static final String PIU_FRO_ID = "piuFroId";


	static final Object[][] CONTENTS = {
	{ "serviceName", "EXS_ESMMI_SERVICE_NAME" }, 
	{ "pvFirstWanted", "R3A" }, 
	{ "pvSecondWanted", "R3A" },  
	{ "pvThirdWanted", "R3A" }, 
	{ "froType", "D04" }, 
	{ "availabilityStatus", "3" }, 
	{ "operationalState", "2" }, 
	{ "macAddress", "22" }, 
	{ "backPlanePortState", "23" }, 
	{ "linkAggLinkSelection", "24" }, 
	{ BACK_PLANE_PORT_STATE_MEMBER, "25" }, 
	{ PIU_FRO_ID, "21" },
	};
	
}
