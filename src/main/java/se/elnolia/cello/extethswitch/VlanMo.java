/*
 * Joins ManagedObject, FroInfo, Reservable and Vlan into one type for VLAN objects and names the
 * vlanType attribute.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.Vlan;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.ManagedObject;

/** Interface for VlanMoImpl
 *
 */
public interface VlanMo extends ManagedObject, FroInfo ,Reservable, Vlan
{
		static final String VLANTYPE = "vlanType" ;
}
