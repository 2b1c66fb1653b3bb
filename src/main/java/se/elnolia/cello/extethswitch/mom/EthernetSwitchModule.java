package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * ManagedObject interface for EthernetSwitchModule.
 */
public interface EthernetSwitchModule {

    /**
     * Static constant for the name of attribute reservedBy
     */
    public static final String RESERVED_BY = "reservedBy";

    /**
     * Static constant for the name of attribute availabilityStatus
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * Static constant for the name of attribute operationalState
     */
    public static final String OPERATIONAL_STATE = "operationalState";

    /**
     * Static constant for the name of attribute userLabel
     */
    public static final String USER_LABEL = "userLabel";

    /**
     * Static constant for the minimum length of attribute userLabel
     * @see EthernetSwitchModule#USER_LABEL_MAX_LENGTH
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum length of attribute userLabel
     * @see EthernetSwitchModule#USER_LABEL_MIN_LENGTH
     */
    public static final int USER_LABEL_MAX_LENGTH = 128;

    /**
     * Static constant for the default value of attribute userLabel
     */
    public static final String USER_LABEL_DEFAULT = "";


    /**
     * Static constant for the name of attribute EthernetSwitchModuleId
     */
    public static final String ETHERNET_SWITCH_MODULE_ID = "EthernetSwitchModuleId";

    /**
     * Static constant for the name of attribute macAddress
     */
    public static final String MAC_ADDRESS = "macAddress";

    /**
     * Static constant for the name of attribute backPlanePortState
     */
    public static final String BACK_PLANE_PORT_STATE = "backPlanePortState";

    /**
     * Static constant for the minimum sequence length of attribute backPlanePortState
     * @see EthernetSwitchModule#BACK_PLANE_PORT_STATE_SEQ_MAX_LENGTH
     */
    public static final int BACK_PLANE_PORT_STATE_SEQ_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum sequence length of attribute backPlanePortState
     * @see EthernetSwitchModule#BACK_PLANE_PORT_STATE_SEQ_MIN_LENGTH
     */
    public static final int BACK_PLANE_PORT_STATE_SEQ_MAX_LENGTH = 28;


    /**
     * Static constant for the name of attribute linkAggLinkSelection
     */
    public static final String LINK_AGG_LINK_SELECTION = "linkAggLinkSelection";

    /**
     * Static constant for the default value of attribute linkAggLinkSelection
     */
    public static final int LINK_AGG_LINK_SELECTION_DEFAULT = 5;


    /**
     * Static constant for the name of type EthernetSwitchModule
     */
    public static final String TYPE_NAME = "EthernetSwitchModule";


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
     * Returns the attribute backPlanePortState from the ManagedObject.
     *
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @return the value.
     *
     * @exception MoAccessException
     */
    int[] getBackPlanePortState(Coordinator coordinator) throws MoAccessException;

    /**
     * Returns the attribute linkAggLinkSelection from the ManagedObject.
     * The default value is 5.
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
     * The default value is 5.
     *
     * @param linkAggLinkSelection the value to set.
     * @param coordinator the coordinator the ManagedObject is part of.
     *
     * @exception MoAccessException
     */
    void setLinkAggLinkSelection(int linkAggLinkSelection, Coordinator coordinator) throws MoAccessException;

}
