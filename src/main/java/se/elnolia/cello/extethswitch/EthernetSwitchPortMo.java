/*
 * Declares the EthernetSwitchPort managed object type with attribute-name constants for VLAN
 * membership, egress untagging, VID information pairs, p-bit to queue pairs, auto-negotiation and
 * configured speed and duplex.
 */
package se.elnolia.cello.extethswitch;

import se.elnolia.cello.extethswitch.mom.EthernetSwitchPort;
import se.elnolia.cello.moframework.ManagedObject;

public interface EthernetSwitchPortMo extends ManagedObject, EthernetSwitchPort {

    public static final String VLAN_MEMBERSHIP = "vlanMembership";  
    
    public static final String EGRESS_UNTAG = "egressUntag";
    
    public static final String VID = "vid";
    
    public static final String VID_INFORMATION_PAIR = "vidInformationPair";
    
    public static final String PBIT = "pbit";
    
    public static final String QUEUE = "queue";
    
    public static final String PBIT_QUEUE_PAIR = "pbitQueuePair";
    
    public static final String AUTO_NEGOTIATION = "autoNegotiation";

    public static final String CONFIGURED_SPEED_DUPLEX = "configuredSpeedDuplex";
    
}
