package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.ControlSwitch;
import se.elnolia.cello.moframework.ManagedObject;

/**
* The ControlSwitchMo interface defines runtime methods a ControlSwitch MO can be passed.
* 
*/
public interface ControlSwitchMo
    extends ManagedObject, ControlSwitch
{

}
