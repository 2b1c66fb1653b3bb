/*
 * Combines the managed object, FRO information, reservation and VlanPort model interfaces into one
 * VlanPort type.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.VlanPort;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.ManagedObject;

public interface VlanPortMo extends ManagedObject, FroInfo, Reservable, VlanPort {

}
