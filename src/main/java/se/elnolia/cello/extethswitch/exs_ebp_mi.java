/*
 * Serves a fixed table of string settings keyed by name through ListResourceBundle. It also
 * declares two public integer constants that stand apart from the table.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

public class exs_ebp_mi extends ListResourceBundle {
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * These integers are not entries in CONTENTS, so they cannot be fetched through the bundle
	 * lookup; they are read only as plain static fields.
	 */
	public static final int SET_PBIT_QUEUE = 101;
	public static final int SET_ALL_VLAN_REFS = 102;
	
	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_EBPMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" }, 
			{ "pvThirdWanted", "R1A" }, 
			{ "froType", "D0D" },
			{ "untaggedIngressPriority", "26" },
			{ "availabilityStatus", "3" },                             
			{ "operationalState", "2" }, 
			{ "pbitQueueMap", "27" }, 
			{ "externalPort", "28" }, 
			{ "egressUntagVlanRef", "33" }, 
			{ "vlanRef", "34" }, 
			{ "untaggedIngressVlanRef", "35" }, 
			{ "physicalPortRef", "32" }, 
			{ exs_ebp_mi.PBIT_QUEUE_MAP_ELEMENT_QUEUE, "22" },
			{ exs_ebp_mi.PBIT_QUEUE_MAP_ELEMENT_PBIT, "23" },
			{ exs_ebp_mi.EGRESS_UNTAG_VLAN_REF_MEMBER, "20" },
			{ exs_ebp_mi.VLAN_REF_MEMBER, "21" },
			{ exs_ebp_mi.ESM_FRO_ID, "36" },
			{ exs_ebp_mi.PHYSICAL_PORT_REF_FRO_TYPE, "37" }
	};
	/**
	 * These keys are declared after CONTENTS but are compile-time constants inlined into it. Other
	 * code in the package can therefore name the same key without repeating the literal.
	 */
	protected final static String PBIT_QUEUE_MAP_ELEMENT_QUEUE = "pbitQueueMapElement_queue"; 
	protected final static String PBIT_QUEUE_MAP_ELEMENT_PBIT = "pbitQueueMapElement_pbit";
	protected final static String EGRESS_UNTAG_VLAN_REF_MEMBER = "egressUntagVlanRef_Member";
	protected final static String VLAN_REF_MEMBER = "vlanRef_Member";
	protected final static String ESM_FRO_ID = "esm_fro_id";
	protected final static String PHYSICAL_PORT_REF_FRO_TYPE = "physicalPortRefFroType";
}
