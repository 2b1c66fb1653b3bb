package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * ManagedObject interface for EthernetSwitchFabric.
 */
public interface EthernetSwitchFabric {

    /**
     * Static constant for the name of attribute EthernetSwitchFabricId
     */
    public static final String ETHERNET_SWITCH_FABRIC_ID = "EthernetSwitchFabricId";

    /**
     * Static constant for the name of attribute userLabel
     */
    public static final String USER_LABEL = "userLabel";

    /**
     * Static constant for the minimum length of attribute userLabel
     * @see EthernetSwitchFabric#USER_LABEL_MAX_LENGTH
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;

    /**
     * Static constant for the maximum length of attribute userLabel
     * @see EthernetSwitchFabric#USER_LABEL_MIN_LENGTH
     */
    public static final int USER_LABEL_MAX_LENGTH = 128;

    /**
     * Static constant for the default value of attribute userLabel
     */
    public static final String USER_LABEL_DEFAULT = "";


    /**
     * Static constant for the name of type EthernetSwitchFabric
     */
    public static final String TYPE_NAME = "EthernetSwitchFabric";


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

}
