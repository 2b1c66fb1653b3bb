package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetSwitchFabric;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Management interface of the EthernetSwitchFabric MO.
 */
public interface EthernetSwitchFabricMo extends ManagedObject, EthernetSwitchFabric {
  final String ETHERNETSWITCHFABRIC_ID = "EthernetSwitchFabricId";
  String getEthernetSwitchFabricId(se.elnolia.cello.transaction.Coordinator coord) throws se.elnolia.cello.moframework.MoAccessException;
}
