package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * ManagedObject interface for EthernetPort.
 */
public interface EthernetPort {

    /**
     * Static constant for the name of attribute EthernetPortId
     */
    public static final String ETHERNET_PORT_ID = "EthernetPortId";

    /**
     * Static constant for the name of attribute userLabel
     */
    public static final String USER_LABEL = "userLabel";

    /**
     * Static constant for the minimum length of attribute userLabel
     * @see EthernetPort#USER_LABEL_MAX_LENGTH
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum length of attribute userLabel
     * @see EthernetPort#USER_LABEL_MIN_LENGTH
     */
    public static final int USER_LABEL_MAX_LENGTH = 128;

    /**
     * Static constant for the default value of attribute userLabel
     */
    public static final String USER_LABEL_DEFAULT = "";


    /**
     * Static constant for the name of attribute actualSpeedDuplex
     */
    public static final String ACTUAL_SPEED_DUPLEX = "actualSpeedDuplex";

    /**
     * Static constant for the name of attribute administrativeState
     */
    public static final String ADMINISTRATIVE_STATE = "administrativeState";

    /**
     * Static constant for the default value of attribute administrativeState
     */
    public static final int ADMINISTRATIVE_STATE_DEFAULT = 0;


    /**
     * Static constant for the name of attribute availabilityStatus
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * Static constant for the name of attribute operatingMode
     */
    public static final String OPERATING_MODE = "operatingMode";

    /**
     * Static constant for the default value of attribute operatingMode
     */
    public static final Struct OPERATING_MODE_DEFAULT = null;


    /**
     * Static constant for the name of attribute operationalState
     */
    public static final String OPERATIONAL_STATE = "operationalState";

    /**
     * Static constant for the name of attribute portNo
     */
    public static final String PORT_NO = "portNo";

    /**
     * Static constant for the name of attribute trafficState
     */
    public static final String TRAFFIC_STATE = "trafficState";

    /**
     * Static constant for the default value of attribute trafficState
     */
    public static final int TRAFFIC_STATE_DEFAULT = 1;


    /**
     * Static constant for the name of attribute sfpInformation
     */
    public static final String SFP_INFORMATION = "sfpInformation";

    /**
     * Static constant for the name of attribute sfpPort
     */
    public static final String SFP_PORT = "sfpPort";

    /**
     * Static constant for the name of attribute pmIfOutMulticastPkts
     */
    public static final String PM_IF_OUT_MULTICAST_PKTS = "pmIfOutMulticastPkts";

    /**
     * Static constant for the name of attribute pmIfOutBroadcastPkts
     */
    public static final String PM_IF_OUT_BROADCAST_PKTS = "pmIfOutBroadcastPkts";

    /**
     * Static constant for the name of attribute pmIfOutUcastPkts
     */
    public static final String PM_IF_OUT_UCAST_PKTS = "pmIfOutUcastPkts";

    /**
     * Static constant for the name of attribute pmIfInMulticastPkts
     */
    public static final String PM_IF_IN_MULTICAST_PKTS = "pmIfInMulticastPkts";

    /**
     * Static constant for the name of attribute pmIfInBroadcastPkts
     */
    public static final String PM_IF_IN_BROADCAST_PKTS = "pmIfInBroadcastPkts";

    /**
     * Static constant for the name of attribute pmIfInUcastPkts
     */
    public static final String PM_IF_IN_UCAST_PKTS = "pmIfInUcastPkts";

    /**
     * Static constant for the name of attribute pmIfOutErrors
     */
    public static final String PM_IF_OUT_ERRORS = "pmIfOutErrors";

    /**
     * Static constant for the name of attribute pmIfInErrors
     */
    public static final String PM_IF_IN_ERRORS = "pmIfInErrors";

    /**
     * Static constant for the name of attribute pmIfOutDiscards
     */
    public static final String PM_IF_OUT_DISCARDS = "pmIfOutDiscards";

    /**
     * Static constant for the name of attribute pmIfInDiscards
     */
    public static final String PM_IF_IN_DISCARDS = "pmIfInDiscards";

    /**
     * Static constant for the name of attribute pmIfOutOctets
     */
    public static final String PM_IF_OUT_OCTETS = "pmIfOutOctets";

    /**
     * Static constant for the name of attribute pmIfInOctets
     */
    public static final String PM_IF_IN_OCTETS = "pmIfInOctets";

    /**
     * Static constant for the name of attribute masterMode
     */
    public static final String MASTER_MODE = "masterMode";

    /**
     * Static constant for the default value of attribute masterMode
     */
    public static final boolean MASTER_MODE_DEFAULT = true;


    /**
     * Static constant for the name of attribute shutDownTimeout
     */
    public static final String SHUT_DOWN_TIMEOUT = "shutDownTimeout";

    /**
     * Static constant for the minimum value of attribute shutDownTimeout
     * @see EthernetPort#SHUT_DOWN_TIMEOUT_MAX
     */
    public static final int SHUT_DOWN_TIMEOUT_MIN = 0;

    /**
     * Static constant for the maximum value of attribute shutDownTimeout
     * @see EthernetPort#SHUT_DOWN_TIMEOUT_MIN
     */
    public static final int SHUT_DOWN_TIMEOUT_MAX = 100000;

    /**
     * Static constant for the default value of attribute shutDownTimeout
     */
    public static final int SHUT_DOWN_TIMEOUT_DEFAULT = 1800;


    /**
     * Static constant for the name of attribute macAddress
     */
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * Static constant for the name of attribute reservedBy
     */
    public static final String RESERVED_BY = "reservedBy";

    /**
     * Static constant for the name of attribute ingressPolicing
     */
    public static final String INGRESS_POLICING = "ingressPolicing";

    /**
     * Static constant for the default value of attribute ingressPolicing
     */
    public static final int INGRESS_POLICING_DEFAULT = 0;


    /**
     * Static constant for the name of attribute ingressPolicingBurst
     */
    public static final String INGRESS_POLICING_BURST = "ingressPolicingBurst";

    /**
     * Static constant for the default value of attribute ingressPolicingBurst
     */
    public static final int INGRESS_POLICING_BURST_DEFAULT = 0;


    /**
     * Static constant for the name of attribute ingressPolicingRate
     */
    public static final String INGRESS_POLICING_RATE = "ingressPolicingRate";

    /**
     * Static constant for the minimum value of attribute ingressPolicingRate
     * @see EthernetPort#INGRESS_POLICING_RATE_MAX
     */
    public static final int INGRESS_POLICING_RATE_MIN = 1;

    /**
     * Static constant for the maximum value of attribute ingressPolicingRate
     * @see EthernetPort#INGRESS_POLICING_RATE_MIN
     */
    public static final int INGRESS_POLICING_RATE_MAX = 2147483647;

    /**
     * Static constant for the default value of attribute ingressPolicingRate
     */
    public static final int INGRESS_POLICING_RATE_DEFAULT = 1000;


    /**
     * Static constant for the name of type EthernetPort
     */
    public static final String TYPE_NAME = "EthernetPort";


    /**
     * Returns the attribute userLabel from the ManagedObject.
     * The default value is "".
     * The minimum length is 0.
     * The maximum length is 128.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    String getUserLabel(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute userLabel to the ManagedObject.
     * The default value is "".
     * The minimum length is 0.
     * The maximum length is 128.
     *
     * @param userLabel the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute actualSpeedDuplex from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getActualSpeedDuplex(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute administrativeState from the ManagedObject.
     * The default value is 0.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getAdministrativeState(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute administrativeState to the ManagedObject.
     * The default value is 0.
     *
     * @param administrativeState the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setAdministrativeState(int administrativeState, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute availabilityStatus from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute operatingMode from the ManagedObject.
     * The default value is null.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    Struct getOperatingMode(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute operatingMode to the ManagedObject.
     * The default value is null.
     *
     * @param operatingMode the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setOperatingMode(Struct operatingMode, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute operationalState from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getOperationalState(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute portNo from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getPortNo(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute trafficState from the ManagedObject.
     * The default value is 1.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getTrafficState(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute trafficState to the ManagedObject.
     * The default value is 1.
     *
     * @param trafficState the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setTrafficState(int trafficState, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute sfpInformation from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    Struct getSfpInformation(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute sfpPort from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    boolean getSfpPort(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfOutMulticastPkts from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfOutMulticastPkts(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfOutBroadcastPkts from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfOutBroadcastPkts(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfOutUcastPkts from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfOutUcastPkts(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfInMulticastPkts from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfInMulticastPkts(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfInBroadcastPkts from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfInBroadcastPkts(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfInUcastPkts from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfInUcastPkts(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfOutErrors from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfOutErrors(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfInErrors from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfInErrors(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfOutDiscards from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfOutDiscards(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfInDiscards from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfInDiscards(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfOutOctets from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfOutOctets(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute pmIfInOctets from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    long getPmIfInOctets(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute masterMode from the ManagedObject.
     * The default value is true.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    boolean getMasterMode(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute masterMode to the ManagedObject.
     * The default value is true.
     *
     * @param masterMode the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setMasterMode(boolean masterMode, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute shutDownTimeout from the ManagedObject.
     * The default value is 1800.
     * The minimum value is 0.
     * The maximum value is 100000.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getShutDownTimeout(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute shutDownTimeout to the ManagedObject.
     * The default value is 1800.
     * The minimum value is 0.
     * The maximum value is 100000.
     *
     * @param shutDownTimeout the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setShutDownTimeout(int shutDownTimeout, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute macAddress from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    String getMacAddress(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute reservedBy from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute ingressPolicing from the ManagedObject.
     * The default value is 0.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getIngressPolicing(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute ingressPolicing to the ManagedObject.
     * The default value is 0.
     *
     * @param ingressPolicing the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setIngressPolicing(int ingressPolicing, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute ingressPolicingBurst from the ManagedObject.
     * The default value is 0.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getIngressPolicingBurst(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute ingressPolicingBurst to the ManagedObject.
     * The default value is 0.
     *
     * @param ingressPolicingBurst the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setIngressPolicingBurst(int ingressPolicingBurst, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute ingressPolicingRate from the ManagedObject.
     * The default value is 1000.
     * The minimum value is 1.
     * The maximum value is 2147483647.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getIngressPolicingRate(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute ingressPolicingRate to the ManagedObject.
     * The default value is 1000.
     * The minimum value is 1.
     * The maximum value is 2147483647.
     *
     * @param ingressPolicingRate the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setIngressPolicingRate(int ingressPolicingRate, Coordinator coordinator) throws MoAccessException;

}
