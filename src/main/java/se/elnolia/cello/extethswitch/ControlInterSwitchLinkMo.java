/*
 * Joins the managed-object framework contract and the ControlInterSwitchLink model operations into
 * a single type that adds nothing of its own.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.ControlInterSwitchLink;
import se.elnolia.cello.moframework.ManagedObject;

public interface ControlInterSwitchLinkMo 
    extends ManagedObject, ControlInterSwitchLink {

}
