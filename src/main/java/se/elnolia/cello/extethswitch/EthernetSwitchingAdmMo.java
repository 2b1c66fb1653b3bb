/*
 * Declares the EthernetSwitchingAdm managed object type; it adds no members.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetSwitchingAdm;
import se.elnolia.cello.moframework.ManagedObject;

public interface EthernetSwitchingAdmMo extends ManagedObject,
		EthernetSwitchingAdm {

}
