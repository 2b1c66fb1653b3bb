/*
 * Maps keys to string values for ResourceBundle lookups: a service name, pv values "R5A", fro type
 * "D05", then attribute keys mapped to numeric strings. Twenty keys are also published as
 * protected String constants, so other code can look them up by field instead of by literal. Three
 * public int constants sit beside them but are not rows of CONTENTS, so getString never returns
 * them; they are read directly as fields.
 */
package se.elnolia.cello.extethswitch;

import java.util.ListResourceBundle;

/**
 * LocalizedParametersBundle
 * 
 */
public class exs_esmp_mi extends ListResourceBundle {

	/**
	 * Each string below is a key in CONTENTS; a lookup through the constant and a lookup through
	 * the same literal reach the same row.
	 */
	protected static final String PBIT_QUEUE_MAP_ELEMENT = "pbitQueueMapElement";
	protected static final String PBIT_QUEUE_MAP_ELEMENT_QUEUE = "pbitQueueMapElement_queue";
	protected static final String PBIT_QUEUE_MAP_ELEMENT_PBIT = "pbitQueueMapElement_pbit";
	protected static final String OPERATING_MODE_AUTO_NEGOTIATION = "operatingMode_autoNegotiation";
	protected static final String OPERATING_MODE_CONFIGURED_SPEED_DUPLEX = "operatingMode_configuredSpeedDuplex";
	protected static final String CURRENT_PM_REGISTER_MEMBER = "currentPmRegister_member";
	protected static final String EGRESS_UNTAG_VLAN_REF_MEMBER = "egressUntagVlanRef_member";
	protected static final String VLAN_REF_MEMBER = "vlanRef_member";
	protected static final String VLAN_REF_MEMBERSHIP = "vlanRefMembership";
	/**
	 * Keys are case-sensitive: "VlanRefInformationPair" and "EgressUntag" begin with capitals and
	 * only match when looked up with exactly that spelling.
	 */
	protected static final String VLAN_REF_INFORMATION_PAIR = "VlanRefInformationPair";
	protected static final String EGRESS_UNTAG = "EgressUntag";
	protected static final String ESM_FRO_ID = "esmFroId";
	protected static final String PIU_FRO_ID = "piuFroId";
	/**
	 * The two setPbitQueue_ keys and five setAllVlanRefs_ keys share their prefix with the
	 * SET_PBIT_QUEUE and SET_ALL_VLAN_REFS int fields below; in CONTENTS they take the values 104
	 * to 110.
	 */
	protected static final String SET_PBIT_QUEUE_P_BIT = "setPbitQueue_pBit";
	protected static final String SET_PBIT_QUEUE_QUEUE = "setPbitQueue_queue";
	protected static final String SET_ALL_VLAN_REFS_VLAN_REF = "setAllVlanRefs_vlanRef";
	protected static final String SET_ALL_VLAN_REFS_UNTAGGED_INGRESS_VLAN_REF = "setAllVlanRefs_untaggedIngressVlanRef";
	protected static final String SET_ALL_VLAN_REFS_EGRESS_UNTAG_VLAN_REF = "setAllVlanRefs_egressUntagVlanRef";
	protected static final String SET_ALL_VLAN_REFS_VLAN_REF_MEMBER = "setAllVlanRefs_vlanRef_member";
	protected static final String SET_ALL_VLAN_REFS_EGRESS_UNTAG_VLAN_REF_MEMBER = "setAllVlanRefs_egressUntagVlanRef_member";
	/**
	 * Plain int fields, not bundle entries. DEBLOCK_BOUNCING_PORT holds 101, as does
	 * exs_spstp_mi.UNBLOCK_EDGE_PORT; they are separate fields in separate classes.
	 */
	public static final int SET_PBIT_QUEUE = 102;
	public static final int SET_ALL_VLAN_REFS = 103;
	public static final int DEBLOCK_BOUNCING_PORT = 101;

	@Override
	public Object[][] getContents() {
		// Returns the same static array on every call; the bundle builds its lookup map from it
		// once.
		return CONTENTS;
	}

	/**
	 * Lookup is by key, so row order does not matter; if a key were listed twice, the later row
	 * would replace the earlier one when the map is built. Here each key appears once.
	 */
	static final Object[][] CONTENTS = {
			{ "serviceName", "EXS_ESMPMI_SERVICE_NAME" },
			{ "pvFirstWanted", "R5A" },
			{ "pvSecondWanted", "R5A" },
			{ "pvThirdWanted", "R5A" },
			{ "froType", "D05" },
			{ "portNo", "30" }, { "untaggedIngressPriority", "31" },
			{ "actualSpeedDuplex", "21" }, { "availabilityStatus", "3" },
			{ "operationalState", "2" }, { "administrativeState", "1" },
			{ "pbitQueueMap", "26" }, { "operatingMode", "23" },
			{ "externalPort", "38" }, { "egressUntagVlanRef", "45" },
			{ "vlanRef", "35" }, { "untaggedIngressVlanRef", "39" },
			{ "trafficState", "41" }, { "lagRef", "40" },
			{ "remoteFaultIndication", "42" },
			{ PBIT_QUEUE_MAP_ELEMENT, "27" },
			{ PBIT_QUEUE_MAP_ELEMENT_QUEUE, "29" },
			{ PBIT_QUEUE_MAP_ELEMENT_PBIT, "28" },
			{ OPERATING_MODE_AUTO_NEGOTIATION, "24" },
			{ OPERATING_MODE_CONFIGURED_SPEED_DUPLEX, "25" },
			{ CURRENT_PM_REGISTER_MEMBER, "43" },
			{ EGRESS_UNTAG_VLAN_REF_MEMBER, "46" },
			{ VLAN_REF_MEMBER, "44" },
			{ VLAN_REF_MEMBERSHIP, "32" },
			{ VLAN_REF_INFORMATION_PAIR, "33" },
			{ EGRESS_UNTAG, "34" },
			{ ESM_FRO_ID, "36" },
			{ PIU_FRO_ID, "37" },
			{ SET_PBIT_QUEUE_P_BIT, "104" },
			{ SET_PBIT_QUEUE_QUEUE, "105" },
			{ SET_ALL_VLAN_REFS_VLAN_REF, "106" },
			{ SET_ALL_VLAN_REFS_UNTAGGED_INGRESS_VLAN_REF, "107" },
			{ SET_ALL_VLAN_REFS_EGRESS_UNTAG_VLAN_REF, "108" },
			{ SET_ALL_VLAN_REFS_VLAN_REF_MEMBER, "110" },
			{ SET_ALL_VLAN_REFS_EGRESS_UNTAG_VLAN_REF_MEMBER, "109" } };

}
