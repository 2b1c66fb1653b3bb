package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/** Stp simply instanciated. Only one instance of this class may exist in the system.
  *
  * Attributes:\n
  *  - administrativeState:
  *  - bridgeForwardDelay:
  *  - bridgeHelloTime:
  *  - bridgeId: Defines the bridge id for the device.\\\n\\\nNOTE. The first 2 bytes in the bridge 
  *                      id is defined by the priority. The last 6 bytes is the mac address and is 
  *                      read-only.\n
  *  - bridgeMaxAge:
  *  - bridgePriority:
  *  - currentPmRegister:   Indicates current PM register configured to the Managed Object or selected to be
  *                      included into any future Sample Collection. Selected registers will be 
  *                      collected according to statistics reporting recording rules.\n\nEach full stop 
  *                      separated part of the string corresponds to the value of \\"currentPmRegisterId\\" 
  *                      attribute of that instance of PmRegister class and may start with a \\">\\" directly
  *                      attached to a character e.g. \\"CelloPmRegister=>LinkDCPL\\".\n\nNOTE. PmRegister root 
  *                      level-1 container should not be set as source.\n\nPmRegister level-1 instances 
  *                      organized into a level-2 container should not at the same time be part of the 
  *                      \\"currentPmRegister\\" attribute value(s) as well as link ancestor source.\n\nEach 
  *                      \\"currentPmRegisterId\\" string will be of length [1..50] having a character class 
  *                      [A..Za..z0..9_\\":
  *  - mode: Defines the mode in which this bridge should operate.\n\nIf the operation mode equals none 
  *                      the bridge should put the STP or MSTP software into inactive state.\n
  *  - rootBridgeId:
  *  - rootPortNumber:
  *  - topologyChangeTime:
  *  - userLabel:    Arbitrary string set by a user to allow partial identification of a managed 
  *                      object.\n
  *  - pmTopologyChanges:    This counter is incremented each time a "Topology Change Notification" BPDU is received
  *                        or transmitted on any of the ports up to a certain maximum value. After the maximum value
  *                        is reached the counter is wrapped around to the minimum value, and then the counter continues
  *                        to be incremented as described above.
  *  - transmitHoldCount:
  *  - stpForwardDelay:
  *  - stpHelloTime:
  *  - stpMaxAge:
 */
public interface SwitchStp {

  /**
   * The administrative state is an int code. Its default is 0.
   */
  public static final String ADMINISTRATIVE_STATE = "administrativeState";

  public static final int ADMINISTRATIVE_STATE_DEFAULT = 0;

  public static final String BRIDGE_FORWARD_DELAY = "bridgeForwardDelay";

  /**
   * bridgeForwardDelay is limited to 40 to 300, with a default of 150. The read-only
   * stpForwardDelay uses the same range.
   */
  public static final int BRIDGE_FORWARD_DELAY_MIN = 40;

  public static final int BRIDGE_FORWARD_DELAY_MAX = 300;

  public static final int BRIDGE_FORWARD_DELAY_DEFAULT = 150;

  public static final String BRIDGE_HELLO_TIME = "bridgeHelloTime";

  /**
   * bridgeHelloTime is limited to 10 to 100, with a default of 20. This matches stpHelloTime.
   */
  public static final int BRIDGE_HELLO_TIME_MIN = 10;

  public static final int BRIDGE_HELLO_TIME_MAX = 100;

  public static final int BRIDGE_HELLO_TIME_DEFAULT = 20;

  /**
   * bridgeId is read-only. Its first 2 bytes come from the priority, and its last 6 bytes are the
   * MAC address.
   */
  public static final String BRIDGE_ID = "bridgeId";

  public static final String BRIDGE_MAX_AGE = "bridgeMaxAge";

  /**
   * bridgeMaxAge is limited to 60 to 400. Its default, 60, sits at the lower bound. This range
   * matches stpMaxAge.
   */
  public static final int BRIDGE_MAX_AGE_MIN = 60;

  public static final int BRIDGE_MAX_AGE_MAX = 400;

  public static final int BRIDGE_MAX_AGE_DEFAULT = 60;

  public static final String BRIDGE_PRIORITY = "bridgePriority";

  /**
   * The default bridge priority is 32768. Because the priority forms the first 2 bytes of
   * bridgeId, changing it changes bridgeId.
   */
  public static final int BRIDGE_PRIORITY_DEFAULT = 32768;

 /** 
Each full stop separated part of the string corresponds to the
    *  value of "currentPmRegisterId" attribute of that instance of PmRegister class and may start with a ">"
    *  directly attached to a character e.g. "CelloPmRegister=>LinkDCPL".\n\nNOTE. PmRegister root level-1
    *  container should not be set as source.\n\nPmRegister level-1 instances organized into a level-2 container
    *  should not at the same time be part of the "currentPmRegister" attribute value(s) as well as link
    *  ancestor source.\n\nEach "currentPmRegisterId" string will be of length [1..50] having a character class
    *  [A..Za..z0..9_":/-]
 */
  public static final String CURRENT_PM_REGISTER = "currentPmRegister";

 /** 
If the operation mode equals none the bridge should put the STP
    *  or MSTP software into inactive state.\n
 */
  public static final String MODE = "mode";

 /** 
If the operation mode equals none the bridge should put the STP
    *  or MSTP software into inactive state.\n
 */
  public static final int MODE_DEFAULT = 0;

  /**
   * rootBridgeId is read-only. It has only a getter.
   */
  public static final String ROOT_BRIDGE_ID = "rootBridgeId";

  /**
   * rootPortNumber is read-only.
   */
  public static final String ROOT_PORT_NUMBER = "rootPortNumber";

 /** 
This is the MO Accesskey. The VALUE of this is the STRING "SwitchStpId".
 */
  public static final String SWITCH_STP_ID = "SwitchStpId";

  /**
   * topologyChangeTime is read-only.
   */
  public static final String TOPOLOGY_CHANGE_TIME = "topologyChangeTime";

 /** 
Arbitrary string set by a user to allow partial identification
    *  of a managed object.\n
 */
  public static final String USER_LABEL = "userLabel";

 /** 
Arbitrary string set by a user to allow partial identification
    *  of a managed object.\n
 */
  public static final int USER_LABEL_MIN_LENGTH = 0;

 /** 
Arbitrary string set by a user to allow partial identification
    *  of a managed object.\n
 */
  public static final int USER_LABEL_MAX_LENGTH = 128;

 /** 
Arbitrary string set by a user to allow partial identification
    *  of a managed object.\n
 */
  public static final String USER_LABEL_DEFAULT = "";

 /** 
This counter is incremented each time a "Topology Change Notification"
    *  BPDU is received or transmitted on any of the ports up to a certain maximum value. After the maximum
    *  value is reached the counter is wrapped around to the minimum value, and then the counter continues
    *  to be incremented as described above.
 */
  public static final String PM_TOPOLOGY_CHANGES = "pmTopologyChanges";

  public static final String TRANSMIT_HOLD_COUNT = "transmitHoldCount";

  /**
   * transmitHoldCount is limited to 1 to 10, with a default of 6.
   */
  public static final int TRANSMIT_HOLD_COUNT_MIN = 1;

  public static final int TRANSMIT_HOLD_COUNT_MAX = 10;

  public static final int TRANSMIT_HOLD_COUNT_DEFAULT = 6;

  /**
   * stpForwardDelay, stpHelloTime and stpMaxAge have getters only. They share their ranges with
   * the matching bridge* attributes.
   */
  public static final String STP_FORWARD_DELAY = "stpForwardDelay";

  public static final int STP_FORWARD_DELAY_MIN = 40;

  public static final int STP_FORWARD_DELAY_MAX = 300;

  public static final String STP_HELLO_TIME = "stpHelloTime";

  public static final int STP_HELLO_TIME_MIN = 10;

  public static final int STP_HELLO_TIME_MAX = 100;

  public static final String STP_MAX_AGE = "stpMaxAge";

  public static final int STP_MAX_AGE_MIN = 60;

  public static final int STP_MAX_AGE_MAX = 400;

  /** Reference to the type (class) represented by this interface.
   */
  public static final String TYPE_NAME = "SwitchStp";

  /** Returns the actual value of administrativeState
    */
  public int getAdministrativeState(Coordinator c) throws MoAccessException;

  /** Sets the actual value of administrativeState
    */
  public void setAdministrativeState(int administrativeStateValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of bridgeForwardDelay
    */
  public int getBridgeForwardDelay(Coordinator c) throws MoAccessException;

  /** Sets the actual value of bridgeForwardDelay
    */
  public void setBridgeForwardDelay(int bridgeForwardDelayValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of bridgeHelloTime
    */
  public int getBridgeHelloTime(Coordinator c) throws MoAccessException;

  /** Sets the actual value of bridgeHelloTime
    */
  public void setBridgeHelloTime(int bridgeHelloTimeValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of bridgeId
    */
  public String getBridgeId(Coordinator c) throws MoAccessException;

  /** Returns the actual value of bridgeMaxAge
    */
  public int getBridgeMaxAge(Coordinator c) throws MoAccessException;

  /** Sets the actual value of bridgeMaxAge
    */
  public void setBridgeMaxAge(int bridgeMaxAgeValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of bridgePriority
    */
  public int getBridgePriority(Coordinator c) throws MoAccessException;

  /** Sets the actual value of bridgePriority
    */
  public void setBridgePriority(int bridgePriorityValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of currentPmRegister
    */
  public String[] getCurrentPmRegister(Coordinator c) throws MoAccessException;

  /** Returns the actual value of mode
    */
  public int getMode(Coordinator c) throws MoAccessException;

  /** Sets the actual value of mode
    */
  public void setMode(int modeValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of rootBridgeId
    */
  public String getRootBridgeId(Coordinator c) throws MoAccessException;

  /** Returns the actual value of rootPortNumber
    */
  public int getRootPortNumber(Coordinator c) throws MoAccessException;

  /** Returns the actual value of topologyChangeTime
    */
  public int getTopologyChangeTime(Coordinator c) throws MoAccessException;

  /** Returns the actual value of userLabel
    */
  public String getUserLabel(Coordinator c) throws MoAccessException;

  /** Sets the actual value of userLabel
    */
  public void setUserLabel(String userLabelValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of pmTopologyChanges
    */
  public int getPmTopologyChanges(Coordinator c) throws MoAccessException;

  /** Returns the actual value of transmitHoldCount
    */
  public int getTransmitHoldCount(Coordinator c) throws MoAccessException;

  /** Sets the actual value of transmitHoldCount
    */
  public void setTransmitHoldCount(int transmitHoldCountValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of stpForwardDelay
    */
  public int getStpForwardDelay(Coordinator c) throws MoAccessException;

  /** Returns the actual value of stpHelloTime
    */
  public int getStpHelloTime(Coordinator c) throws MoAccessException;

  /** Returns the actual value of stpMaxAge
    */
  public int getStpMaxAge(Coordinator c) throws MoAccessException;
}
