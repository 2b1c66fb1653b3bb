/*
 * Holds the numeric identifiers for this block's alarms and events and registers each one, with
 * its display text, in a fault-management definition repository supplied by the caller.
 * ExtEthSwitchMgr.init passes AlarmManager's repository and afterwards registers generic mappings
 * for alarms 170, 192, 193 and 217. Those constants must therefore keep matching the numbers
 * registered here.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.faultmanagement.AlarmManager;

public class GeneratedAlarmDefinitions {
	/**
	 * Each constant name ends in its own value, so a renumbering must change both the name and the
	 * value.
	 */
	public static final int ALARM_ETHERNET_SWITCH_PORT_OVERLOAD_193 = 193;
	public static final int ALARM_ETHERNET_SWITCH_PORT_CONGESTION_192 = 192;
	public static final int ALARM_ETHERNET_SWITCH_PORT_FAULT_170 = 170;
	/**
	 * Alarm numbers 214 to 217 cover control inter-switch links and the switch module port; of
	 * these, only 217 also gets a generic mapping in ExtEthSwitchMgr.
	 */
	public static final int ALARM_CONTROL_INTER_SWITCH_LINK_FAULT_214 = 214;
	public static final int ALARM_CONTROL_INTER_SWITCH_LINK_DEGRADED_215 = 215;
	public static final int ALARM_CONTROL_INTER_SWITCH_LINK_CABLING_FAULT_216 = 216;
	public static final int ALARM_ETHERNET_SWITCH_MODULE_PORT_DEGRADED_217 = 217;
	/**
	 * Ethernet port alarms 248 to 251 reuse the trailing arguments of switch alarms in init: 248
	 * matches 217, 249 matches 192, 250 matches 170 and 251 matches 193.
	 */
	public static final int ALARM_ETHERNET_PORT_DEGRADED_248 = 248;
	public static final int ALARM_ETHERNET_PORT_CONGESTION_249 = 249;
	public static final int ALARM_ETHERNET_PORT_FAULT_250 = 250;
	public static final int ALARM_ETHERNET_PORT_OVERLOAD_251 = 251;
	public static final int ALARM_ETHERNET_SWITCH_FAULT_284 = 284;
	/**
	 * Event numbers 74 to 79 and 93 to 98 go through registerEventDef, which takes only an id and
	 * a text, unlike the alarm registrations.
	 */
	public static final int EVENT_BPDU_GUARD_PORT_BLOCKED_74 = 74;
	public static final int EVENT_BPDU_GUARD_PORT_UNBLOCKED_75 = 75;
	public static final int EVENT_EDGE_PORT_MODE_TRANSITION_TO_EDGE_OFF_76 = 76;
	public static final int EVENT_EDGE_PORT_MODE_TRANSITION_TO_EDGE_ON_77 = 77;
	public static final int EVENT_STP_ROLE_TRANSITION_TO_ALTERNATE_78 = 78;
	public static final int EVENT_STP_ROLE_TRANSITION_TO_ROOT_79 = 79;
	public static final int EVENT_CONTROL_SWITCH_BACKPLANE_PORT_OVERLOAD_93 = 93;
	public static final int EVENT_CONTROL_SWITCH_BACKPLANE_PORT_DEGRADED_94 = 94;
	public static final int EVENT_CONTROL_SWITCH_PORT_NOT_CONFIGURED_95 = 95;
	public static final int EVENT_ETHERNET_SWITCH_BACKPLANE_PORT_CONGESTION_96 = 96;
	public static final int EVENT_ETHERNET_SWITCH_BACKPLANE_PORT_OVERLOAD_97 = 97;
	public static final int EVENT_ETHERNET_SWITCH_BACKPLANE_PORT_DEGRADED_98 = 98;

	public static void init(AlarmManager.DefinitionRepository defRepository) {
		// Events are registered before alarms, and each call registers every constant declared
		// above exactly once, with a text that spells out the constant's name.
		defRepository.registerEventDef(EVENT_BPDU_GUARD_PORT_BLOCKED_74, "BPDU Guard, Port Blocked");
		defRepository.registerEventDef(EVENT_BPDU_GUARD_PORT_UNBLOCKED_75, "BPDU Guard, Port Unblocked");
		defRepository.registerEventDef(EVENT_EDGE_PORT_MODE_TRANSITION_TO_EDGE_OFF_76, "Edge Port Mode transition to EDGE_OFF");
		defRepository.registerEventDef(EVENT_EDGE_PORT_MODE_TRANSITION_TO_EDGE_ON_77, "Edge Port Mode transition to EDGE_ON");
		defRepository.registerEventDef(EVENT_STP_ROLE_TRANSITION_TO_ALTERNATE_78, "STP Role transition to ALTERNATE");
		defRepository.registerEventDef(EVENT_STP_ROLE_TRANSITION_TO_ROOT_79, "STP Role transition to ROOT");
		defRepository.registerEventDef(EVENT_CONTROL_SWITCH_BACKPLANE_PORT_OVERLOAD_93, "Control Switch Backplane Port Overload");
		defRepository.registerEventDef(EVENT_CONTROL_SWITCH_BACKPLANE_PORT_DEGRADED_94, "Control Switch Backplane Port Degraded");
		defRepository.registerEventDef(EVENT_CONTROL_SWITCH_PORT_NOT_CONFIGURED_95, "Control Switch Port Not Configured");
		defRepository.registerEventDef(EVENT_ETHERNET_SWITCH_BACKPLANE_PORT_CONGESTION_96, "Ethernet Switch Backplane Port Congestion");
		defRepository.registerEventDef(EVENT_ETHERNET_SWITCH_BACKPLANE_PORT_OVERLOAD_97, "Ethernet Switch Backplane Port Overload");
		defRepository.registerEventDef(EVENT_ETHERNET_SWITCH_BACKPLANE_PORT_DEGRADED_98, "Ethernet Switch Backplane Port Degraded");
		// registerAlarmDef takes the id, the text and three more strings passed on unchanged.
		// Congestion and overload differ only in the last string, as 192 with "4" and 193 with "3"
		// show.
		defRepository.registerAlarmDef(ALARM_ETHERNET_SWITCH_PORT_OVERLOAD_193, "Ethernet Switch Port Overload", "x1", "343", "3");
		defRepository.registerAlarmDef(ALARM_ETHERNET_SWITCH_PORT_CONGESTION_192, "Ethernet Switch Port Congestion", "x1", "343", "4");
		defRepository.registerAlarmDef(ALARM_ETHERNET_SWITCH_PORT_FAULT_170, "Ethernet Switch Port Fault", "x1", "517", "3");
		defRepository.registerAlarmDef(ALARM_CONTROL_INTER_SWITCH_LINK_FAULT_214, "Control Inter-Switch Link Fault", "x5", "10", "3");
		defRepository.registerAlarmDef(ALARM_CONTROL_INTER_SWITCH_LINK_DEGRADED_215, "Control Inter-Switch Link Degraded", "x5", "10", "3");
		defRepository.registerAlarmDef(ALARM_CONTROL_INTER_SWITCH_LINK_CABLING_FAULT_216, "Control Inter-Switch Link Cabling Fault", "x5", "69", "3");
		defRepository.registerAlarmDef(ALARM_ETHERNET_SWITCH_MODULE_PORT_DEGRADED_217, "Ethernet Switch Module Port Degraded", "x5", "10", "3");
		defRepository.registerAlarmDef(ALARM_ETHERNET_PORT_DEGRADED_248, "Ethernet Port Degraded", "x5", "10", "3");
		defRepository.registerAlarmDef(ALARM_ETHERNET_PORT_CONGESTION_249, "Ethernet Port Congestion", "x1", "343", "4");
		defRepository.registerAlarmDef(ALARM_ETHERNET_PORT_FAULT_250, "Ethernet Port Fault", "x1", "517", "3");
		defRepository.registerAlarmDef(ALARM_ETHERNET_PORT_OVERLOAD_251, "Ethernet Port Overload", "x1", "343", "3");
		defRepository.registerAlarmDef(ALARM_ETHERNET_SWITCH_FAULT_284, "Ethernet Switch Fault", "x1", "51", "3");
	}
}
