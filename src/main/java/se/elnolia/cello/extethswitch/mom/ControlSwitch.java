package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * ControlSwitch - Managed Object Interface.
 * 
 * Represents a switch of the control network.
 */
public interface ControlSwitch {
    /**
     * Attribute controlSwitchId name constant.
     */
    String CONTROL_SWITCH_ID = "ControlSwitchId";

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
     * Attribute backPlanePortState name constant.
     */
    String BACK_PLANE_PORT_STATE = "backPlanePortState";

    /**
     * Min max constraint for backPlanePortState sequence length.
     */
    int BACK_PLANE_PORT_STATE_SEQ_MIN_LENGTH = 0;

    /**
     * Min max constraint for backPlanePortState sequence length.
     */
    int BACK_PLANE_PORT_STATE_SEQ_MAX_LENGTH = 28;

    /**
     * Attribute availabilityStatus name constant.
     */
    String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * Attribute operationalState name constant.
     */
    String OPERATIONAL_STATE = "operationalState";

    /**
     * Attribute macAddress name constant.
     */
    String MAC_ADDRESS = "macAddress";

    /**
     * Type name constant.
     */
    String TYPE_NAME = "ControlSwitch";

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
     * Getter backPlanePortState.
     * States of the back plane ports.
     * 
     * @param tx Transaction
     * 
     * @return backPlanePortState
     * @throws MoAccessException if access fails
     */
    int[] getBackPlanePortState(Coordinator tx) throws MoAccessException;

    /**
     * Getter availabilityStatus.
     * Availability Status of the ControlSwitch
     * 
     * @param tx Transaction
     * 
     * @return availabilityStatus
     * @throws MoAccessException if access fails
     */
    int getAvailabilityStatus(Coordinator tx) throws MoAccessException;

    /**
     * Getter operationalState.
     * Operational State for ControlSwitch
     * 
     * @param tx Transaction
     * 
     * @return operationalState
     * @throws MoAccessException if access fails
     */
    int getOperationalState(Coordinator tx) throws MoAccessException;

    /**
     * Getter macAddress.
     * Mac address of the ControlSwitch
     * 
     * @param tx Transaction
     * 
     * @return macAddress
     * @throws MoAccessException if access fails
     */
    String getMacAddress(Coordinator tx) throws MoAccessException;

}
