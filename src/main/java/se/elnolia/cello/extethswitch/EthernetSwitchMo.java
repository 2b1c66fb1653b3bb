/*
 * Joins the switch model, reservation, build and FRO-info interfaces into one MO type, and defines
 * constant name strings shared by its implementations.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetSwitch;
import se.elnolia.cello.iptransport.EthernetSwitchBuildIF;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;

public interface EthernetSwitchMo extends ManagedObject, EthernetSwitch, EthernetSwitchMaoi ,EthernetSwitchBuildIF,FroInfo{
  final String PBIT = "pbit";
  final String QUEUE = "queue";
  final String PBIT_QUEUE_PAIR = "pbitQueuePair";
  final String EGRESS_UNTAG = "egressUntag";
  final String VID = "vid";
  final String VID_INFORMATION_PAIR = "vidInformationPair";
  final String RESERVED_BY = "reservedBy";
}
