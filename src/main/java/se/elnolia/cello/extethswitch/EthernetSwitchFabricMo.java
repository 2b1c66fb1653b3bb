/*
 * Management view of the switch fabric MO, adding the name of its id attribute and an id getter to
 * the generic and model interfaces.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetSwitchFabric;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface EthernetSwitchFabricMo extends ManagedObject, EthernetSwitchFabric {
  final String ETHERNETSWITCHFABRIC_ID = "EthernetSwitchFabricId";
  String getEthernetSwitchFabricId(Coordinator coord) throws MoAccessException;
}
