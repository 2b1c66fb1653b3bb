package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * ControlInterSwitchLink - Managed Object Interface.
 * 
 * Represents an inter switch link of the control network.
 */
public interface ControlInterSwitchLink {
    /**
     * Attribute controlInterSwitchLinkId name constant.
     */
    String CONTROL_INTER_SWITCH_LINK_ID = "ControlInterSwitchLinkId";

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
     * Attribute administrativeState name constant.
     */
    String ADMINISTRATIVE_STATE = "administrativeState";

    /**
     * Attribute administrativeState default value.
     */
    int ADMINISTRATIVE_STATE_DEFAULT = 0;

    /**
     * Attribute availabilityStatus name constant.
     */
    String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * Attribute operationalState name constant.
     */
    String OPERATIONAL_STATE = "operationalState";

    /**
     * Relation controlSwitchPort1Ref name constant.
     */
    String CONTROL_SWITCH_PORT1_REF = "controlSwitchPort1Ref";

    /**
     * Relation controlSwitchPort2Ref name constant.
     */
    String CONTROL_SWITCH_PORT2_REF = "controlSwitchPort2Ref";

    /**
     * Type name constant.
     */
    String TYPE_NAME = "ControlInterSwitchLink";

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
     * Getter administrativeState.
     * Admin State for this ControlInterSwitchLink
     * 
     * @param tx Transaction
     * 
     * @return administrativeState
     * @throws MoAccessException if access fails
     */
    int getAdministrativeState(Coordinator tx) throws MoAccessException;

    /**
     * Setter administrativeState.
     * Admin State for this ControlInterSwitchLink
     * 
     * @param value Attribute value to be set
     * @param tx Transaction
     * 
     * @throws MoAccessException if access fails
     */
    void setAdministrativeState(int value, Coordinator tx) throws MoAccessException;

    /**
     * Getter availabilityStatus.
     * Availability Status of the ControlInterSwitchLink
     * 
     * @param tx Transaction
     * 
     * @return availabilityStatus
     * @throws MoAccessException if access fails
     */
    int getAvailabilityStatus(Coordinator tx) throws MoAccessException;

    /**
     * Getter operationalState.
     * Operational State for ControlInterSwitchLink.
     * 
     * @param tx Transaction
     * 
     * @return operationalState
     * @throws MoAccessException if access fails
     */
    int getOperationalState(Coordinator tx) throws MoAccessException;

    /**
     * Getter controlSwitchPort1Ref.
     * controlSwitchPort1Ref
     * 
     * @param tx Transaction
     * 
     * @return controlSwitchPort1Ref
     * @throws MoAccessException if access fails
     */
    ManagedObject getControlSwitchPort1Ref(Coordinator tx) throws MoAccessException;

    /**
     * Getter controlSwitchPort2Ref.
     * controlSwitchPort2Ref
     * 
     * @param tx Transaction
     * 
     * @return controlSwitchPort2Ref
     * @throws MoAccessException if access fails
     */
    ManagedObject getControlSwitchPort2Ref(Coordinator tx) throws MoAccessException;
}
