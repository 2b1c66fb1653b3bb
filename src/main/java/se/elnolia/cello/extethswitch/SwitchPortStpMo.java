/*
 * Management interface for a switch port STP object, combining ManagedObject with SwitchPortStp.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.SwitchPortStp;
import se.elnolia.cello.moframework.ManagedObject;

public interface SwitchPortStpMo extends ManagedObject, SwitchPortStp {

}
