/*
 * Declares the EthernetSwitchModulePort managed object type, adding attribute-name constants for
 * VLAN membership references, auto-negotiation and configured speed and duplex.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetSwitchModulePort;
import se.elnolia.cello.moframework.ManagedObject;

public interface EthernetSwitchModulePortMo extends ManagedObject,
		EthernetSwitchModulePort {

	public static final String VLAN_REF_MEMBERSHIP = "vlanRefMembership";

	public static final String AUTO_NEGOTIATION = "autoNegotiation";

	public static final String CONFIGURED_SPEED_DUPLEX = "configuredSpeedDuplex";

	

}
