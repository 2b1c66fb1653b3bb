package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/** Contains information about a VLAN.
  *
  * Attributes:\n
  *  - reservedBy:   Lists all MO instances reserving this resource.\n
  *  - userLabel:    Arbitrary string set by a user to allow partial identification of a managed 
  *                      object.\n
  *  - vid:  The VLAN a unique number identified for a VLAN. \\\n\\\nNOTE. The vid of VLAN 4095 is reserved 
  *                      by standards.\n
  *  - vlanType: Defines the type of VLAN.\n\nThe system does not shuffle VLAN's based on VLAN type.\n\nWhich means 
  *                      that if a VLAN withgot type SINGLE_TAGGED is added to a port that is trustedCustomerPort 
  *                      the command needs to be the same for the command to be executed. The system needs to 
  *                      decided on its own to add the vlan with DEFAULT vlan type and a valid tpid.\n
 */
public interface Vlan {

 /** 
A MO instance can be reserved by zero, one or more MO instances.
    *  Its impossible to protect against deletion unless it is done via a ‘ManagedObject’ of class ‘Vlan’
    *  but its used as a mean to check from the ‘Vlan’ if it’s okay to delete the object or not.
 */
  public static final String RESERVED_BY = "reservedBy";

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
\\\n\\\nNOTE. The vid of VLAN 4095 is reserved by standards.\n
 */
  public static final String VID = "vid";

 /** 
\\\n\\\nNOTE. The vid of VLAN 4095 is reserved by standards.\n
 */
  public static final int VID_MIN = 1;

 /** 
\\\n\\\nNOTE. The vid of VLAN 4095 is reserved by standards.\n
 */
  public static final int VID_MAX = 4094;

 /** 
This is the MO Accesskey. The VALUE of this is the STRING "VlanId".
 */
  public static final String VLAN_ID = "VlanId";

 /** 
The system does not shuffle VLAN's based on VLAN type.\n\nWhich means that
    *  if a VLAN withgot type SINGLE_TAGGED is added to a port that is trustedCustomerPort the command needs
    *  to be the same for the command to be executed. The system needs to decided on its own to add the vlan
    *  with DEFAULT vlan type and a valid tpid.\n
 */
  public static final String VLAN_TYPE = "vlanType";

 /** 
The system does not shuffle VLAN's based on VLAN type.\n\nWhich means that
    *  if a VLAN withgot type SINGLE_TAGGED is added to a port that is trustedCustomerPort the command needs
    *  to be the same for the command to be executed. The system needs to decided on its own to add the vlan
    *  with DEFAULT vlan type and a valid tpid.\n
 */
  public static final int VLAN_TYPE_DEFAULT = 0;

  /** Reference to the type (class) represented by this interface.
   */
  public static final String TYPE_NAME = "Vlan";

  /** Returns the actual value of reservedBy
    */
  public ManagedObject[] getReservedBy(Coordinator c) throws MoAccessException;

  /** Returns the actual value of userLabel
    */
  public String getUserLabel(Coordinator c) throws MoAccessException;

  /** Sets the actual value of userLabel
    */
  public void setUserLabel(String userLabelValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of vid
    */
  public int getVid(Coordinator c) throws MoAccessException;

  /** Sets the actual value of vid
    */
  public void setVid(int vidValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of vlanType
    */
  public int getVlanType(Coordinator c) throws MoAccessException;
}
