package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * ManagedObject interface for EthernetBridgePort.
 */
public interface EthernetBridgePort {

    /**
     * Static constant for the name of attribute untaggedIngressPriority
     */
    public static final String UNTAGGED_INGRESS_PRIORITY = "untaggedIngressPriority";

    /**
     * Static constant for the minimum value of attribute untaggedIngressPriority
     * @see EthernetBridgePort#UNTAGGED_INGRESS_PRIORITY_MAX
     */
    public static final int UNTAGGED_INGRESS_PRIORITY_MIN = 0;

    /**
     * Static constant for the maximum value of attribute untaggedIngressPriority
     * @see EthernetBridgePort#UNTAGGED_INGRESS_PRIORITY_MIN
     */
    public static final int UNTAGGED_INGRESS_PRIORITY_MAX = 7;

    /**
     * Static constant for the default value of attribute untaggedIngressPriority
     */
    public static final int UNTAGGED_INGRESS_PRIORITY_DEFAULT = 0;


    /**
     * Static constant for the name of attribute availabilityStatus
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * Static constant for the name of attribute operationalState
     */
    public static final String OPERATIONAL_STATE = "operationalState";

    /**
     * Static constant for the name of attribute EthernetBridgePortId
     */
    public static final String ETHERNET_BRIDGE_PORT_ID = "EthernetBridgePortId";

    /**
     * Static constant for the name of attribute pbitQueueMap
     */
    public static final String PBIT_QUEUE_MAP = "pbitQueueMap";

    /**
     * Static constant for the minimum sequence length of attribute pbitQueueMap
     * @see EthernetBridgePort#PBIT_QUEUE_MAP_SEQ_MAX_LENGTH
     */
    public static final int PBIT_QUEUE_MAP_SEQ_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum sequence length of attribute pbitQueueMap
     * @see EthernetBridgePort#PBIT_QUEUE_MAP_SEQ_MIN_LENGTH
     */
    public static final int PBIT_QUEUE_MAP_SEQ_MAX_LENGTH = 8;

    /**
     * Static constant for the default value of attribute pbitQueueMap
     */
    public static final Struct[] PBIT_QUEUE_MAP_DEFAULT = new Struct[0];


    /**
     * Static constant for the name of attribute externalPort
     */
    public static final String EXTERNAL_PORT = "externalPort";

    /**
     * Static constant for the default value of attribute externalPort
     */
    public static final boolean EXTERNAL_PORT_DEFAULT = false;


    /**
     * Static constant for the name of attribute egressUntagVlanRef
     */
    public static final String EGRESS_UNTAG_VLAN_REF = "egressUntagVlanRef";

    /**
     * Static constant for the minimum sequence length of attribute egressUntagVlanRef
     * @see EthernetBridgePort#EGRESS_UNTAG_VLAN_REF_SEQ_MAX_LENGTH
     */
    public static final int EGRESS_UNTAG_VLAN_REF_SEQ_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum sequence length of attribute egressUntagVlanRef
     * @see EthernetBridgePort#EGRESS_UNTAG_VLAN_REF_SEQ_MIN_LENGTH
     */
    public static final int EGRESS_UNTAG_VLAN_REF_SEQ_MAX_LENGTH = 256;

    /**
     * Static constant for the default value of attribute egressUntagVlanRef
     */
    public static final ManagedObject[] EGRESS_UNTAG_VLAN_REF_DEFAULT = new ManagedObject[0];


    /**
     * Static constant for the name of attribute vlanRef
     */
    public static final String VLAN_REF = "vlanRef";

    /**
     * Static constant for the minimum sequence length of attribute vlanRef
     * @see EthernetBridgePort#VLAN_REF_SEQ_MAX_LENGTH
     */
    public static final int VLAN_REF_SEQ_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum sequence length of attribute vlanRef
     * @see EthernetBridgePort#VLAN_REF_SEQ_MIN_LENGTH
     */
    public static final int VLAN_REF_SEQ_MAX_LENGTH = 256;

    /**
     * Static constant for the default value of attribute vlanRef
     */
    public static final ManagedObject[] VLAN_REF_DEFAULT = new ManagedObject[0];


    /**
     * Static constant for the name of attribute untaggedIngressVlanRef
     */
    public static final String UNTAGGED_INGRESS_VLAN_REF = "untaggedIngressVlanRef";

    /**
     * Static constant for the default value of attribute untaggedIngressVlanRef
     */
    public static final ManagedObject UNTAGGED_INGRESS_VLAN_REF_DEFAULT = null;


    /**
     * Static constant for the name of attribute userLabel
     */
    public static final String USER_LABEL = "userLabel";

    /**
     * Static constant for the minimum length of attribute userLabel
     * @see EthernetBridgePort#USER_LABEL_MAX_LENGTH
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum length of attribute userLabel
     * @see EthernetBridgePort#USER_LABEL_MIN_LENGTH
     */
    public static final int USER_LABEL_MAX_LENGTH = 128;

    /**
     * Static constant for the default value of attribute userLabel
     */
    public static final String USER_LABEL_DEFAULT = "";


    /**
     * Static constant for the name of attribute physicalPortRef
     */
    public static final String PHYSICAL_PORT_REF = "physicalPortRef";

    /**
     * Static constant for the default value of attribute physicalPortRef
     */
    public static final ManagedObject PHYSICAL_PORT_REF_DEFAULT = null;


    /**
     * Static constant for the name of type EthernetBridgePort
     */
    public static final String TYPE_NAME = "EthernetBridgePort";


    /**
     * Returns the attribute untaggedIngressPriority from the ManagedObject.
     * The default value is 0.
     * The minimum value is 0.
     * The maximum value is 7.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getUntaggedIngressPriority(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute untaggedIngressPriority to the ManagedObject.
     * The default value is 0.
     * The minimum value is 0.
     * The maximum value is 7.
     *
     * @param untaggedIngressPriority the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setUntaggedIngressPriority(int untaggedIngressPriority, Coordinator coordinator) throws MoAccessException;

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
     * Returns the attribute pbitQueueMap from the ManagedObject.
     * The default value is [] (empty list).
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    Struct[] getPbitQueueMap(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute pbitQueueMap to the ManagedObject.
     * The default value is [] (empty list).
     *
     * @param pbitQueueMap the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setPbitQueueMap(Struct[] pbitQueueMap, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute externalPort from the ManagedObject.
     * The default value is false.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    boolean getExternalPort(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute externalPort to the ManagedObject.
     * The default value is false.
     *
     * @param externalPort the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setExternalPort(boolean externalPort, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute egressUntagVlanRef from the ManagedObject.
     * The default value is [] (empty list).
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    ManagedObject[] getEgressUntagVlanRef(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute egressUntagVlanRef to the ManagedObject.
     * The default value is [] (empty list).
     *
     * @param egressUntagVlanRef the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setEgressUntagVlanRef(ManagedObject[] egressUntagVlanRef, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute vlanRef from the ManagedObject.
     * The default value is [] (empty list).
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    ManagedObject[] getVlanRef(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute vlanRef to the ManagedObject.
     * The default value is [] (empty list).
     *
     * @param vlanRef the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setVlanRef(ManagedObject[] vlanRef, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute untaggedIngressVlanRef from the ManagedObject.
     * The default value is null.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    ManagedObject getUntaggedIngressVlanRef(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute untaggedIngressVlanRef to the ManagedObject.
     * The default value is null.
     *
     * @param untaggedIngressVlanRef the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setUntaggedIngressVlanRef(ManagedObject untaggedIngressVlanRef, Coordinator coordinator) throws MoAccessException;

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
     * Returns the attribute physicalPortRef from the ManagedObject.
     * The default value is null.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    ManagedObject getPhysicalPortRef(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute physicalPortRef to the ManagedObject.
     * The default value is null.
     *
     * @param physicalPortRef the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setPhysicalPortRef(ManagedObject physicalPortRef, Coordinator coordinator) throws MoAccessException;



    /**
     * Performs the action SetPbitQueue on the ManagedObject.
     *
     * @param pbit the parameter named pbit.
     * @param queue the parameter named queue.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void actionSetPbitQueue(int pbit, int queue, Coordinator coordinator) throws MoAccessException;

    /**
     * Performs the action SetAllVlanRefs on the ManagedObject.
     *
     * @param vlanRefs the parameter named vlanRefs.
     * @param untaggedIngressVlanRef the parameter named untaggedIngressVlanRef.
     * @param egressUntagVlanRefs the parameter named egressUntagVlanRefs.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void actionSetAllVlanRefs(ManagedObject[] vlanRefs, ManagedObject untaggedIngressVlanRef, ManagedObject[] egressUntagVlanRefs, Coordinator coordinator) throws MoAccessException;

}
