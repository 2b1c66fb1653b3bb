package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetPort;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * The external interface of EthernetPort
 */
public interface EthernetPortMo extends ManagedObject, EthernetPort, FroInfo, Reservable {
}
