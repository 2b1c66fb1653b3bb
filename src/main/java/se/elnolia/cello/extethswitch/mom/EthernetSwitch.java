package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * ManagedObject interface for EthernetSwitch.
 */
public interface EthernetSwitch {

    /**
     * Static constant for the name of attribute reservedBy
     */
    public static final String RESERVED_BY = "reservedBy";

    /**
     * Static constant for the name of attribute pbitQueueMap
     */
    public static final String PBIT_QUEUE_MAP = "pbitQueueMap";

    /**
     * Static constant for the minimum sequence length of attribute pbitQueueMap
     * @see EthernetSwitch#PBIT_QUEUE_MAP_SEQ_MAX_LENGTH
     */
    public static final int PBIT_QUEUE_MAP_SEQ_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum sequence length of attribute pbitQueueMap
     * @see EthernetSwitch#PBIT_QUEUE_MAP_SEQ_MIN_LENGTH
     */
    public static final int PBIT_QUEUE_MAP_SEQ_MAX_LENGTH = 8;

    /**
     * Static constant for the default value of attribute pbitQueueMap
     */
    public static final Struct[] PBIT_QUEUE_MAP_DEFAULT = new Struct[0];


    /**
     * Static constant for the name of attribute untaggedIngressPriority
     */
    public static final String UNTAGGED_INGRESS_PRIORITY = "untaggedIngressPriority";

    /**
     * Static constant for the minimum value of attribute untaggedIngressPriority
     * @see EthernetSwitch#UNTAGGED_INGRESS_PRIORITY_MAX
     */
    public static final int UNTAGGED_INGRESS_PRIORITY_MIN = 0;

    /**
     * Static constant for the maximum value of attribute untaggedIngressPriority
     * @see EthernetSwitch#UNTAGGED_INGRESS_PRIORITY_MIN
     */
    public static final int UNTAGGED_INGRESS_PRIORITY_MAX = 7;

    /**
     * Static constant for the default value of attribute untaggedIngressPriority
     */
    public static final int UNTAGGED_INGRESS_PRIORITY_DEFAULT = 0;


    /**
     * Static constant for the name of attribute untaggedIngressVid
     */
    public static final String UNTAGGED_INGRESS_VID = "untaggedIngressVid";

    /**
     * Static constant for the minimum value of attribute untaggedIngressVid
     * @see EthernetSwitch#UNTAGGED_INGRESS_VID_MAX
     */
    public static final int UNTAGGED_INGRESS_VID_MIN = 1;

    /**
     * Static constant for the maximum value of attribute untaggedIngressVid
     * @see EthernetSwitch#UNTAGGED_INGRESS_VID_MIN
     */
    public static final int UNTAGGED_INGRESS_VID_MAX = 4095;

    /**
     * Static constant for the default value of attribute untaggedIngressVid
     */
    public static final int UNTAGGED_INGRESS_VID_DEFAULT = 1;


    /**
     * Static constant for the name of attribute vlanMembership
     */
    public static final String VLAN_MEMBERSHIP = "vlanMembership";

    /**
     * Static constant for the default value of attribute vlanMembership
     */
    public static final Struct[] VLAN_MEMBERSHIP_DEFAULT = new Struct[0];


    /**
     * Static constant for the name of attribute enableVlan
     */
    public static final String ENABLE_VLAN = "enableVlan";

    /**
     * Static constant for the default value of attribute enableVlan
     */
    public static final boolean ENABLE_VLAN_DEFAULT = false;


    /**
     * Static constant for the name of attribute availabilityStatus
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * Static constant for the name of attribute operationalState
     */
    public static final String OPERATIONAL_STATE = "operationalState";

    /**
     * Static constant for the name of attribute EthernetSwitchId
     */
    public static final String ETHERNET_SWITCH_ID = "EthernetSwitchId";

    /**
     * Static constant for the name of attribute macAddress
     */
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * Static constant for the name of attribute userLabel
     */
    public static final String USER_LABEL = "userLabel";

    /**
     * Static constant for the minimum length of attribute userLabel
     * @see EthernetSwitch#USER_LABEL_MAX_LENGTH
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum length of attribute userLabel
     * @see EthernetSwitch#USER_LABEL_MIN_LENGTH
     */
    public static final int USER_LABEL_MAX_LENGTH = 128;

    /**
     * Static constant for the default value of attribute userLabel
     */
    public static final String USER_LABEL_DEFAULT = "";


    /**
     * Static constant for the name of attribute linkAggLinkSelection
     */
    public static final String LINK_AGG_LINK_SELECTION = "linkAggLinkSelection";

    /**
     * Static constant for the default value of attribute linkAggLinkSelection
     */
    public static final int LINK_AGG_LINK_SELECTION_DEFAULT = 2;


    /**
     * Static constant for the name of type EthernetSwitch
     */
    public static final String TYPE_NAME = "EthernetSwitch";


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
     * Returns the attribute untaggedIngressVid from the ManagedObject.
     * The default value is 1.
     * The minimum value is 1.
     * The maximum value is 4095.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getUntaggedIngressVid(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute untaggedIngressVid to the ManagedObject.
     * The default value is 1.
     * The minimum value is 1.
     * The maximum value is 4095.
     *
     * @param untaggedIngressVid the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setUntaggedIngressVid(int untaggedIngressVid, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute vlanMembership from the ManagedObject.
     * The default value is [] (empty list).
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    Struct[] getVlanMembership(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute vlanMembership to the ManagedObject.
     * The default value is [] (empty list).
     *
     * @param vlanMembership the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setVlanMembership(Struct[] vlanMembership, Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute enableVlan from the ManagedObject.
     * The default value is false.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    boolean getEnableVlan(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute enableVlan to the ManagedObject.
     * The default value is false.
     *
     * @param enableVlan the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setEnableVlan(boolean enableVlan, Coordinator coordinator) throws MoAccessException;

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
     * Returns the attribute linkAggLinkSelection from the ManagedObject.
     * The default value is 2.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int getLinkAggLinkSelection(Coordinator coordinator) throws MoAccessException;

    /**
     * Sets the attribute linkAggLinkSelection to the ManagedObject.
     * The default value is 2.
     *
     * @param linkAggLinkSelection the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setLinkAggLinkSelection(int linkAggLinkSelection, Coordinator coordinator) throws MoAccessException;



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

}
