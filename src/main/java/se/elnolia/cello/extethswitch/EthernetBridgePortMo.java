/*
 * One type joining the managed-object contract, EthernetBridgePort model attributes and FRO
 * information.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetBridgePort;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;

public interface EthernetBridgePortMo extends ManagedObject, EthernetBridgePort, FroInfo {

}
