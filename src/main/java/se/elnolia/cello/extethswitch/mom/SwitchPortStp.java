package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/** SwitchPortStp represents the running parameters of the rapid STP / MSTP on a specific interface
  * (port) of the switch.\n\nNOTE. This class shall only exist if STP or MSTP is configured.\n\nNOTE. This
  * class always takes the name \\"MSTP\\" if the switch is not configured with default
  * \\"SwitchStpId\\".\n
  *
  * Attributes:\n
  *  - actualPathCost:   Is the same as configuredPathCost unless manualPathCost is FALSE then is a value 
  *                      that is dependant on the link speed.
  *  - configuredPathCost:  \n\nDefines the path cost used by STP/MSTP.\n\nIf autoNegotiation is enabled 
  *                      for the port the value is a used a default value overwritten by the 
  *                      value advertised from the link partner \\"operPathCost\\".\n\nIf autoNegotiation is 
  *                      disabled for the port, the value is always used.\n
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
  *  - edgePortBpduGuardTimeOut: Defines if the BPDU guard shall be applied to the edge port.\n\nIt is only valid
  *                      for edge ports.\n\nIf EdgePortMode is disabled, or global 
  *                      edge port mode is enabled and edge port mode is not specified, the value is 
  *                      not used.\n\nIf the value is greater than 0 the edge port will turn off BPDU 
  *                      sending and only process BPDU and react to them for the time specified in 
  *                      the value. After the time expires the edge port will restart BPDU sending and 
  *                      handle BPDUs normally.\n\nThe time for operation should be handled on MOM level.\n
  *  - edgePortMode: Defines if the port shall be configured as edge port or not.\n\nIt is only 
  *                      configurable for internal ports.\n\nIf global edge port mode is enabled and edge 
  *                      port mode is not specified the behaviour shall be as if edge port mode is enabled.\n\nNOTE. 
  *                      Only internal ports can be edge ports.\n
  *  - manualPathCost:   Enables or disables configuredPathCost for the port.\n\nIf enabled the 
  *                      configuredPathCost is used for the port.\n\nIf disabled a value that 
  *                      is dependant on the link speed is used for actualPathCost.\n
  *  - priority:
  *  - protocolVersion:  Displays which of the STP versions running on this bridge.\n\nNOTE. 
  *                      For interval 0-3 the following applies: 0 Means STP or RSTP, depending on 
  *                      current operating mode of the bridge. Check value of the parameter 
  *                      \\"mode\\" in class SwitchStp. In case that \\"mode\\" is set to \\"none\\",
  *                      this parameter will still show value 0. 1 Means STP or RSTP, depending on 
  *                      current operating mode of the bridge. Check value of the parameter 
  *                      \\"mode\\" in class SwitchStp. In case that \\"mode\\" is set to 
  *                      \\"none\\", this parameter will NOT show value 1. 2 Means RSTP. 3 
  *                      Means MSTP.\n
  *  - remoteBridgeId:   Defines the bridge id for the device on the other end of the wire.\n
  *  - rootPathCost: Defines the cost related to the STP/MSTP to reach the root bridge.\n\nThe cost of a path 
  *                      is always calculated as the sum of the \\"actualPathCost\\" parameter of each 
  *                      switch port that represent a part of the path.\n
  *  - stpRole:      Defines the current STP role assumed by the port for each MSTI in case it is an 
  *                      MSTP.\nIf Non-MSTP only instance 0 shall be used.\n
  *  - stpState: Defines the current STP state assumed by the port for each MSTI in case it is an MSTP.\n\nIf 
  *                      Non-MSTP only instance 0 shall be used.\n
  *  - userLabel:    Arbitrary string set by a user to allow partial identification of a managed 
  *                      object.\n
  *  - pmReceivedBpdu:    This counter is incremented each time a BPDU of any kind is received up to a certain 
  *                        maximum value. After the maximum value is reached the counter is 
  *                        wrapped around to the minimum value, and then the counter continues to 
  *                        be incremented as described above.
  *  - pmTransmittedBpdu:    This counter is incremented each time a BPDU of any kind is transmitted up to a certain 
  *                        maximum value. After the maximum value is reached the counter is 
  *                        wrapped around to the minimum value, and then the counter continues to 
  *                        be incremented as described above.
  *  - settingsUsed:      Indicates if the run-time parameters of the L2 protocols are equal to the corresponding
  *                      parameters in the configuration. Set to TRUE if the values are equal otherwise to 
  *                      FALSE.\n
  *  - l2gpActive:   Defines if an L2GP protocol will be configured on port level. \\\nIf the value 
  *                      is TRUE there will be BPDUs traveling through this port. \\\nNOTE: If 
  *                      l2gpActive is TRUE and MSTP is running, instance 0 will be operating as if STP 
  *                      or RSTP is active.
  *  - l2gpPortPriority: The value of the port used by the L2GP protocol. This value decides if the port should 
  *                      be used as a Hub port or Spoke port.\nThis value will exist on top of the switchStp 
  *                      priority attribute when L2GP is used.\nThe range of values is 1-16, a lower value 
  *                      means that the port will have higher priority to be used as a spoke port.\nThis 
  *                      value and above statement will be true if this port is dedicated to be used as 
  *                      spoke port.\nNOTE. It is possible to configure same priority to different ports. 
  *                      In that case typically the first port matches.\n
  *  - l2gpPseudoRootId: The PseudoRootId is used by the L2GP network sub-manager.\\\nThe PseudoRootId is set by the 
  *                      L2GP network sub-manager with the highes priority from its L2GP network ports.\\\nThis 
  *                      value will mean that all ports with the exact same values will be used as hub ports 
  *                      by the L2GP network sub-manager in the call home protection mpls-tp.\\\nNOTE: this parameter 
  *                      shaould only be read by OAM.\\\nNOTE: if needed a manual operation can be initiated by 
  *                      OAM when the PseudoRootId parameter do not fulfil considerations of the L2GP 
  *                      network sub-manager.\n
  *  - l2gpBpduReceive:     BPDU Guard will be set when this parameter is set to TRUE. The function is always 
  *                      operational when the port is considered an Edge Port which is deducted from the port 
  *                      mode configuration, or when L2gpActive is TRUE, and BpduReceive is TRUE. This means 
  *                      that when the port is not considered an Edge Port (internal port/network port), and 
  *                      L2gpActiveis TRUE and BpduReceive is FALSE, BPDU Guard will be disabled.
 */
public interface SwitchPortStp {

 /** 
\n\nThe cost of a path is always calculated as the sum of the \\"actualPathCost\\"
    *  parameter of each switch port that represent a part of the path.\n
 */
  public static final String ACTUAL_PATH_COST = "actualPathCost";

 /** 
\n\nThe cost of a path is always calculated as the sum of the \\"actualPathCost\\"
    *  parameter of each switch port that represent a part of the path.\n
 */
  public static final int ACTUAL_PATH_COST_MIN = 1;

 /** 
\n\nThe cost of a path is always calculated as the sum of the \\"actualPathCost\\"
    *  parameter of each switch port that represent a part of the path.\n
 */
  public static final int ACTUAL_PATH_COST_MAX = 200000000;

 /** 
\n\nIf autoNegotiation is enabled for the port the value is a
    *  used a default value overwritten by the value advertised from the link partner \\"operPathCost\\".
    *  \n\nIf autoNegotiation is disabled for the port, the value is always used.\n
 */
  public static final String CONFIGURED_PATH_COST = "configuredPathCost";

 /** 
\n\nIf autoNegotiation is enabled for the port the value is a
    *  used a default value overwritten by the value advertised from the link partner \\"operPathCost\\".
    *  \n\nIf autoNegotiation is disabled for the port, the value is always used.\n
 */
  public static final int CONFIGURED_PATH_COST_MIN = 1;

 /** 
\n\nIf autoNegotiation is enabled for the port the value is a
    *  used a default value overwritten by the value advertised from the link partner \\"operPathCost\\".
    *  \n\nIf autoNegotiation is disabled for the port, the value is always used.\n
 */
  public static final int CONFIGURED_PATH_COST_MAX = 200000000;

 /** 
\n\nIf autoNegotiation is enabled for the port the value is a
    *  used a default value overwritten by the value advertised from the link partner \\"operPathCost\\".
    *  \n\nIf autoNegotiation is disabled for the port, the value is always used.\n
 */
  public static final int CONFIGURED_PATH_COST_DEFAULT = 20000;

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
It is only valid for edge ports.
    *  \n\nIf EdgePortMode is disabled, or global edge port mode is enabled and edge port mode is not specified,
    *  the value is not used.\n\nIf the value is greater than 0 the edge port will turn off BPDU sending and
    *  only process BPDU and react to them for the time specified in the value. After the time expires the
    *  edge port will restart BPDU sending and handle BPDUs normally.\n\nThe time for operation should be handled
    *  on MOM level.
 */
  public static final String EDGE_PORT_BPDU_GUARD_TIME_OUT = "edgePortBpduGuardTimeOut";

 /** 
It is only valid for edge ports.
    *  \n\nIf EdgePortMode is disabled, or global edge port mode is enabled and edge port mode is not specified,
    *  the value is not used.\n\nIf the value is greater than 0 the edge port will turn off BPDU sending and
    *  only process BPDU and react to them for the time specified in the value. After the time expires the
    *  edge port will restart BPDU sending and handle BPDUs normally.\n\nThe time for operation should be handled
    *  on MOM level.
 */
  public static final int EDGE_PORT_BPDU_GUARD_TIME_OUT_MIN = 0;

 /** 
It is only valid for edge ports.
    *  \n\nIf EdgePortMode is disabled, or global edge port mode is enabled and edge port mode is not specified,
    *  the value is not used.\n\nIf the value is greater than 0 the edge port will turn off BPDU sending and
    *  only process BPDU and react to them for the time specified in the value. After the time expires the
    *  edge port will restart BPDU sending and handle BPDUs normally.\n\nThe time for operation should be handled
    *  on MOM level.
 */
  public static final int EDGE_PORT_BPDU_GUARD_TIME_OUT_MAX = 65536;

 /** 
It is only valid for edge ports.
    *  \n\nIf EdgePortMode is disabled, or global edge port mode is enabled and edge port mode is not specified,
    *  the value is not used.\n\nIf the value is greater than 0 the edge port will turn off BPDU sending and
    *  only process BPDU and react to them for the time specified in the value. After the time expires the
    *  edge port will restart BPDU sending and handle BPDUs normally.\n\nThe time for operation should be handled
    *  on MOM level.
 */
  public static final int EDGE_PORT_BPDU_GUARD_TIME_OUT_DEFAULT = 600;

 /** 
It is only configurable for internal ports.\n\nIf global edge port
    *  mode is enabled and edge port mode is not specified the behaviour shall be as if edge port mode is
    *  enabled.\n\nNOTE. Only internal ports can be edge ports.\n
 */
  public static final String EDGE_PORT_MODE = "edgePortMode";

 /** 
It is only configurable for internal ports.\n\nIf global edge port
    *  mode is enabled and edge port mode is not specified the behaviour shall be as if edge port mode is
    *  enabled.\n\nNOTE. Only internal ports can be edge ports.\n
 */
  public static final int EDGE_PORT_MODE_DEFAULT = 0;

 /** 
If enabled the configuredPathCost is
    *  used for the port.\n\nIf disabled a value that is dependant on the link speed is used for actualPathCost.\n
 */
  public static final String MANUAL_PATH_COST = "manualPathCost";

 /** 
If enabled the configuredPathCost is
    *  used for the port.\n\nIf disabled a value that is dependant on the link speed is used for actualPathCost.\n
 */
  public static final boolean MANUAL_PATH_COST_DEFAULT = false;

 /** 
Defines the priority used by STP/MSTP.\n\nIf autoNegotiation is
    *  enabled for the port the value is a used a default value overwritten by the value advertised from 
    *  the link partner for its side \\"operPriority\\".\n\nIf autoNegotiation is disabled for the port, the
    *  value is always used.\n
 */
  public static final String PRIORITY = "priority";

 /** 
Defines the priority used by STP/MSTP.\n\nIf autoNegotiation is
    *  enabled for the port the value is a used a default value overwritten by the value advertised from 
    *  the link partner for its side \\"operPriority\\".\n\nIf autoNegotiation is disabled for the port, the
    *  value is always used.\n
 */
  public static final int PRIORITY_DEFAULT = 128;

 /** 
For interval 0-3 the following applies: 0 Means STP or RSTP, depending 
    *  on current operating mode of the bridge. Check value of the parameter "mode" in class SwitchStp. In
    *  case that "mode" is set to "none", this parameter will still show value 0. 1 Means STP or RSTP, depending
    *  on current operating mode of the bridge. Check value of the parameter "mode" in class SwitchStp. In
    *  case that "mode" is set to "none", this parameter will NOT show value 1. 2 Means RSTP. 3 Means MSTP.\n
 */
  public static final String PROTOCOL_VERSION = "protocolVersion";

 /** 
Defines the bridge id for the device on the other end of the wire.\n
 */
  public static final String REMOTE_BRIDGE_ID = "remoteBridgeId";

 /** 
The cost of a path is always calculated as the sum of the "actualPathCost"
    *  parameter of each switch port that represent a part of the path.\n
 */
  public static final String ROOT_PATH_COST = "rootPathCost";

 /** 
\n\nIf Non-MSTP only instance 0 shall be used.\n
 */
  public static final String STP_ROLE = "stpRole";

 /** 
\n\nIf Non-MSTP only instance 0 shall be used.\n
 */
  public static final String STP_STATE = "stpState";

 /** 
This is the MO Accesskey. The VALUE of this is the STRING "SwitchPortStpId".
 */
  public static final String SWITCH_PORT_STP_ID = "SwitchPortStpId";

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
This counter is incremented each time a BPDU of any kind is received up
    *  to a certain maximum value. After the maximum value is reached the counter is wrapped around to the
    *  minimum value, and then the counter continues to be incremented as described above.
 */
  public static final String PM_RECEIVED_BPDU = "pmReceivedBpdu";

 /** 
This counter is incremented each time a BPDU of any kind is transmitted
    *  up to a certain maximum value. After the maximum value is reached the counter is wrapped around to
    *  the minimum value, and then the counter continues to be incremented as described above.
 */
  public static final String PM_TRANSMITTED_BPDU = "pmTransmittedBpdu";

 /** 
Set to TRUE if the values are equal otherwise to FALSE.\n
 */
  public static final String SETTINGS_USED = "settingsUsed";

 /** 
If the value is TRUE there will be BPDUs traveling through this port.
    *  \\\nNOTE: If l2gpActive is TRUE and MSTP is running, instance 0 will be operating as if STP or RSTP is active.
 */
  public static final String L2GP_ACTIVE = "l2gpActive";

 /** 
If the value is TRUE there will be BPDUs traveling through this
    *  port. \\\nNOTE: If l2gpActive is TRUE and MSTP is running, instance 0 will be operating as if STP or RSTP
    *  is active.
 */
  public static final boolean L2GP_ACTIVE_DEFAULT = false;

 /** 
This value decides if the port should be used as a Hub port or Spoke port.\nThis value will exist on top
    *  of the switchStp priority attribute when L2GP is used.\nThe range of values is 1-16, a lower value
    *  means that the port will have higher priority to be used as a spoke port.\nThis value and above statement
    *  will be true if this port is dedicated to be used as spoke port.\nNOTE. It is possible to configure
    *  same priority to different ports. In that case typically the first port matches.\n
 */
  public static final String L2GP_PORT_PRIORITY = "l2gpPortPriority";

 /** 
This value decides if the port should be used as a Hub port or Spoke port.\nThis value will exist on top
    *  of the switchStp priority attribute when L2GP is used.\nThe range of values is 1-16, a lower value
    *  means that the port will have higher priority to be used as a spoke port.\nThis value and above statement
    *  will be true if this port is dedicated to be used as spoke port.\nNOTE. It is possible to configure
    *  same priority to different ports. In that case typically the first port matches.\n
 */
  public static final int L2GP_PORT_PRIORITY_MIN = 1;

 /** 
This value decides if the port should be used as a Hub port or Spoke port.\nThis value will exist on top
    *  of the switchStp priority attribute when L2GP is used.\nThe range of values is 1-16, a lower value
    *  means that the port will have higher priority to be used as a spoke port.\nThis value and above statement
    *  will be true if this port is dedicated to be used as spoke port.\nNOTE. It is possible to configure
    *  same priority to different ports. In that case typically the first port matches.\n
 */
  public static final int L2GP_PORT_PRIORITY_MAX = 16;

 /** 
This value decides if the port should be used as a Hub port or Spoke port.\nThis value will exist on top
    *  of the switchStp priority attribute when L2GP is used.\nThe range of values is 1-16, a lower value
    *  means that the port will have higher priority to be used as a spoke port.\nThis value and above statement
    *  will be true if this port is dedicated to be used as spoke port.\nNOTE. It is possible to configure
    *  same priority to different ports. In that case typically the first port matches.\n
 */
  public static final int L2GP_PORT_PRIORITY_DEFAULT = 16;

 /** 
The PseudoRootId is used by the L2GP network sub-manager.\\\nThe PseudoRootId
    *  is set by the L2GP network sub-manager with the highes priority from its L2GP network ports.\\\nThis
    *  value will mean that all ports with the exact same values will be used as hub ports by the L2GP network
    *  sub-manager in the call home protection mpls-tp.\\\nNOTE: this parameter shaould only be read by OAM.\\\nNOTE:
    *  if needed a manual operation can be initiated by OAM when the PseudoRootId parameter do not fulfil
    *  considerations of the L2GP network sub-manager.\n
 */
  public static final String L2GP_PSEUDO_ROOT_ID = "l2gpPseudoRootId";

 /** 
BPDU Guard will be set when this parameter is set to TRUE.
    *  The function is always operational when the port is considered an Edge Port which is deducted
    *  from the port mode configuration, or when L2gpActive is TRUE, and BpduReceive is TRUE. This means
    *  that when the port is not considered an Edge Port (internal port/network port), and L2gpActiveis
    *  TRUE and BpduReceive is FALSE, BPDU Guard will be disabled.
 */
  public static final String L2GP_BPDU_RECEIVE = "l2gpBpduReceive";

  /**
   * By default BPDU Guard follows the port and L2GP state described above. Setting this to false
   * disables BPDU Guard on a non-edge port when l2gpActive is true.
   */
  public static final boolean L2GP_BPDU_RECEIVE_DEFAULT = true;

  /** Reference to the type (class) represented by this interface.
   */
  public static final String TYPE_NAME = "SwitchPortStp";

  /** Invokes the action unblockEdgePort
    */
  public void actionUnblockEdgePort(Coordinator c) throws MoAccessException;

  /** Returns the actual value of actualPathCost
    */
  public int getActualPathCost(Coordinator c) throws MoAccessException;

  /** Returns the actual value of configuredPathCost
    */
  public int getConfiguredPathCost(Coordinator c) throws MoAccessException;

  /** Sets the actual value of configuredPathCost
    */
  public void setConfiguredPathCost(int configuredPathCostValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of currentPmRegister
    */
  public String[] getCurrentPmRegister(Coordinator c) throws MoAccessException;

  /** Returns the actual value of edgePortBpduGuardTimeOut
    */
  public int getEdgePortBpduGuardTimeOut(Coordinator c) throws MoAccessException;

  /** Sets the actual value of edgePortBpduGuardTimeOut
    */
  public void setEdgePortBpduGuardTimeOut(int edgePortBpduGuardTimeOutValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of edgePortMode
    */
  public int getEdgePortMode(Coordinator c) throws MoAccessException;

  /** Sets the actual value of edgePortMode
    */
  public void setEdgePortMode(int edgePortModeValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of manualPathCost
    */
  public boolean getManualPathCost(Coordinator c) throws MoAccessException;

  /** Sets the actual value of manualPathCost
    */
  public void setManualPathCost(boolean manualPathCostValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of priority
    */
  public int getPriority(Coordinator c) throws MoAccessException;

  /** Sets the actual value of priority
    */
  public void setPriority(int priorityValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of protocolVersion
    */
  public int getProtocolVersion(Coordinator c) throws MoAccessException;

  /** Returns the actual value of remoteBridgeId
    */
  public String getRemoteBridgeId(Coordinator c) throws MoAccessException;

  /** Returns the actual value of rootPathCost
    */
  public int getRootPathCost(Coordinator c) throws MoAccessException;

  /** Returns the actual value of stpRole
    */
  public int getStpRole(Coordinator c) throws MoAccessException;

  /** Returns the actual value of stpState
    */
  public int getStpState(Coordinator c) throws MoAccessException;

  /** Returns the actual value of userLabel
    */
  public String getUserLabel(Coordinator c) throws MoAccessException;

  /** Sets the actual value of userLabel
    */
  public void setUserLabel(String userLabelValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of pmReceivedBpdu
    */
  public int getPmReceivedBpdu(Coordinator c) throws MoAccessException;

  /** Returns the actual value of pmTransmittedBpdu
    */
  public int getPmTransmittedBpdu(Coordinator c) throws MoAccessException;

  /** Returns the actual value of settingsUsed
    */
  public boolean getSettingsUsed(Coordinator c) throws MoAccessException;

  /** Returns the actual value of l2gpActive
    */
  public boolean getL2gpActive(Coordinator c) throws MoAccessException;

  /** Sets the actual value of l2gpActive
    */
  public void setL2gpActive(boolean l2gpActiveValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of l2gpPortPriority
    */
  public int getL2gpPortPriority(Coordinator c) throws MoAccessException;

  /** Sets the actual value of l2gpPortPriority
    */
  public void setL2gpPortPriority(int l2gpPortPriorityValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of l2gpPseudoRootId
    */
  public String getL2gpPseudoRootId(Coordinator c) throws MoAccessException;

  /** Returns the actual value of l2gpBpduReceive
    */
  public boolean getL2gpBpduReceive(Coordinator c) throws MoAccessException;

  /** Sets the actual value of l2gpBpduReceive
    */
  public void setL2gpBpduReceive(boolean l2gpBpduReceiveValue,
        Coordinator c) throws MoAccessException;
}
