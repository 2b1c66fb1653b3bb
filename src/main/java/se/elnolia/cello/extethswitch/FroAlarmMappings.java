/*
 * Registers four generic alarm mappings when initiate is called; the private constructor keeps the
 * class from being instantiated. The pairs are the first four registered by
 * ExtEthSwitchMgr.initiateFroAlarmMappings, in a different order and without the alarm 217
 * mapping.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.mao.AlarmHandler;

class FroAlarmMappings {

	private FroAlarmMappings() {
		// Do not instantiate
	}

	static void initiate() {
		initGenericAlarms();
	}

	/**
	 * Registers the mappings from this block's alarms to generic alarms.
	 */
	private static void initGenericAlarms() {
		AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_PORT_CONGESTION_192, 2, 3333);
		AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_PORT_OVERLOAD_193, 3, 3333);
		
		AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_PORT_FAULT_170, 1, 3333);
		AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_ETHERNET_SWITCH_PORT_FAULT_170, 1, 3329);
	}
}
