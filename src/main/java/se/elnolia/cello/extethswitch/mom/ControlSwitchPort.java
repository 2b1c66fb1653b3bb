package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * ControlSwitchPort - Managed Object Interface.
 * 
 * Represents a port of a control network switch.
 */
public interface ControlSwitchPort {
    /**
     * Attribute controlSwitchPortId name constant.
     */
    String CONTROL_SWITCH_PORT_ID = "ControlSwitchPortId";

    /**
     * Attribute reservedBy name constant.
     */
    String RESERVED_BY = "reservedBy";

    /**
     * Attribute userLabel name constant.
     */
    String USER_LABEL = "userLabel";

    /**
     * Min max constraint for userLabel length.
     */
    int USER_LABEL_MIN_LENGTH = 0;

    /**
     * Min max constraint for userLabel length.
     */
    int USER_LABEL_MAX_LENGTH = 128;

    /**
     * Attribute userLabel default value.
     */
    String USER_LABEL_DEFAULT = "";

    /**
     * Attribute operationalState name constant.
     */
    String OPERATIONAL_STATE = "operationalState";

    /**
     * Attribute pmIfInDiscards name constant.
     */
    String PM_IF_IN_DISCARDS = "pmIfInDiscards";

    /**
     * Attribute pmIfOutErrors name constant.
     */
    String PM_IF_OUT_ERRORS = "pmIfOutErrors";

    /**
     * Attribute pmIfOutDiscards name constant.
     */
    String PM_IF_OUT_DISCARDS = "pmIfOutDiscards";

    /**
     * Attribute pmIfInErrors name constant.
     */
    String PM_IF_IN_ERRORS = "pmIfInErrors";

    /**
     * Attribute pmIfInBroadcastPkts name constant.
     */
    String PM_IF_IN_BROADCAST_PKTS = "pmIfInBroadcastPkts";

    /**
     * Attribute pmIfOutUcastPkts name constant.
     */
    String PM_IF_OUT_UCAST_PKTS = "pmIfOutUcastPkts";

    /**
     * Attribute availabilityStatus name constant.
     */
    String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * Attribute pmIfOutOctets name constant.
     */
    String PM_IF_OUT_OCTETS = "pmIfOutOctets";

    /**
     * Attribute pmIfOutBroadcastPkts name constant.
     */
    String PM_IF_OUT_BROADCAST_PKTS = "pmIfOutBroadcastPkts";

    /**
     * Attribute actualSpeedDuplex name constant.
     */
    String ACTUAL_SPEED_DUPLEX = "actualSpeedDuplex";

    /**
     * Attribute pmIfInMulticastPkts name constant.
     */
    String PM_IF_IN_MULTICAST_PKTS = "pmIfInMulticastPkts";

    /**
     * Attribute pmIfOutMulticastPkts name constant.
     */
    String PM_IF_OUT_MULTICAST_PKTS = "pmIfOutMulticastPkts";

    /**
     * Attribute pmIfInOctets name constant.
     */
    String PM_IF_IN_OCTETS = "pmIfInOctets";

    /**
     * Attribute portNo name constant.
     */
    String PORT_NO = "portNo";

    /**
     * Min value constraint for portNo attribute.
     */
    int PORT_NO_MIN = 1;

    /**
     * Max value constraint for portNo attribute.
     */
    int PORT_NO_MAX = 7;

    /**
     * Attribute pmIfInUcastPkts name constant.
     */
    String PM_IF_IN_UCAST_PKTS = "pmIfInUcastPkts";

    /**
     * Type name constant.
     */
    String TYPE_NAME = "ControlSwitchPort";

    /**
     * Getter reservedBy.
     * reservedBy
     * 
     * @param tx Transaction
     * 
     * @return reservedBy
     * @throws MoAccessException if access fails
     */
    ManagedObject[] getReservedBy(Coordinator tx) throws MoAccessException;

    /**
     * Getter userLabel.
     * userLabel
     * 
     * @param tx Transaction
     * 
     * @return userLabel
     * @throws MoAccessException if access fails
     */
    String getUserLabel(Coordinator tx) throws MoAccessException;

    /**
     * Setter userLabel.
     * userLabel
     * 
     * @param value Attribute value to be set
     * @param tx Transaction
     * 
     * @throws MoAccessException if access fails
     */
    void setUserLabel(String value, Coordinator tx) throws MoAccessException;

    /**
     * Getter operationalState.
     * Operational State
     * 
     * @param tx Transaction
     * 
     * @return operationalState
     * @throws MoAccessException if access fails
     */
    int getOperationalState(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfInDiscards.
     * PM Interface In Discard Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfInDiscards
     * @throws MoAccessException if access fails
     */
    int getPmIfInDiscards(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfOutErrors.
     * PM Interface Out Error Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfOutErrors
     * @throws MoAccessException if access fails
     */
    int getPmIfOutErrors(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfOutDiscards.
     * PM Interface Out Discard Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfOutDiscards
     * @throws MoAccessException if access fails
     */
    int getPmIfOutDiscards(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfInErrors.
     * PM Interface In Error Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfInErrors
     * @throws MoAccessException if access fails
     */
    int getPmIfInErrors(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfInBroadcastPkts.
     * PM Interface In Broadcast Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfInBroadcastPkts
     * @throws MoAccessException if access fails
     */
    int getPmIfInBroadcastPkts(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfOutUcastPkts.
     * PM Interface Out Unicast Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfOutUcastPkts
     * @throws MoAccessException if access fails
     */
    int getPmIfOutUcastPkts(Coordinator tx) throws MoAccessException;

    /**
     * Getter availabilityStatus.
     * Availability Status of the control switch Port
     * 
     * @param tx Transaction
     * 
     * @return availabilityStatus
     * @throws MoAccessException if access fails
     */
    int getAvailabilityStatus(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfOutOctets.
     * PM Interface Out Octets
     * 
     * @param tx Transaction
     * 
     * @return pmIfOutOctets
     * @throws MoAccessException if access fails
     */
    int getPmIfOutOctets(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfOutBroadcastPkts.
     * PM Interface Out Broadcast Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfOutBroadcastPkts
     * @throws MoAccessException if access fails
     */
    int getPmIfOutBroadcastPkts(Coordinator tx) throws MoAccessException;

    /**
     * Getter actualSpeedDuplex.
     * Actual Ethernet speed and duplex of the port.
     * 
     * @param tx Transaction
     * 
     * @return actualSpeedDuplex
     * @throws MoAccessException if access fails
     */
    int getActualSpeedDuplex(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfInMulticastPkts.
     * PM Interface In Multicast Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfInMulticastPkts
     * @throws MoAccessException if access fails
     */
    int getPmIfInMulticastPkts(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfOutMulticastPkts.
     * PM Interface Out Multicast Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfOutMulticastPkts
     * @throws MoAccessException if access fails
     */
    int getPmIfOutMulticastPkts(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfInOctets.
     * PM Interface In Octets
     * 
     * @param tx Transaction
     * 
     * @return pmIfInOctets
     * @throws MoAccessException if access fails
     */
    int getPmIfInOctets(Coordinator tx) throws MoAccessException;

    /**
     * Getter portNo.
     * portNo
     * 
     * @param tx Transaction
     * 
     * @return portNo
     * @throws MoAccessException if access fails
     */
    int getPortNo(Coordinator tx) throws MoAccessException;

    /**
     * Getter pmIfInUcastPkts.
     * PM Interface In Unicast Packet
     * 
     * @param tx Transaction
     * 
     * @return pmIfInUcastPkts
     * @throws MoAccessException if access fails
     */
    int getPmIfInUcastPkts(Coordinator tx) throws MoAccessException;
}
