package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.SwitchStp;

/**
 * The SwitchStp Managed Object.
 * 
 * @generated
 */
public interface SwitchStpMo extends SwitchStp {
}
