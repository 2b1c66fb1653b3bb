package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.ControlSwitchPort;
import se.elnolia.cello.moframework.ManagedObject;

/*
 * 
 * Interface for managed object ControlSwitchPort
 * 
 */

public interface ControlSwitchPortMo extends ManagedObject, ControlSwitchPort {

}
