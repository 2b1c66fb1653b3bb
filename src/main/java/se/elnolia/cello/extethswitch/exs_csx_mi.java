/*
 * Holds fixed string settings keyed by name, served through the standard ListResourceBundle
 * lookup.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

public class exs_csx_mi extends ListResourceBundle {
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_CSXMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" }, 
			{ "pvThirdWanted", "R1A" }, 
			{ "froType", "D0B" },
			{ "backPlanePortState", "23" },                          
			{ "availabilityStatus", "3" },                             
			{ "operationalState", "2" }, 
			{ "macAddress", "22" }, 
			{ exs_csx_mi.BACK_PLANE_PORT_STATE_MEMBER, "20" }, 
			{ exs_csx_mi.PIU_FRO_ID, "21" }
	};

	/**
	 * Declared after CONTENTS but inlined there as compile-time constants, so the keys exist when
	 * the table is built.
	 */
	protected final static String BACK_PLANE_PORT_STATE_MEMBER = "backPlanePortState_member"; 
	protected final static String PIU_FRO_ID = "piuFroId"; 
}
