package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/** Contains information about VLAN port.
  *
  * Attributes:\n
  *  - userLabel:    Arbitrary string set by a user to allow partial identification of a managed 
  *                      object.\n
  *  - reservedBy:   Lists all MO instances reserving this resource.\n
  *  - vid:  The VLAN a unique number identified for a VLAN. \\\n\\\nNOTE. The vid of VLAN 4095 is reserved 
  *                      by standards.\n
 */
public interface VlanPort {

 /** 
This is the MO Accesskey. The VALUE of this is the STRING "VlanPortId".
 */
  public static final String VLAN_PORT_ID = "VlanPortId";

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
A MO instance can be reserved by zero, one or more MO instances.
    *  Its impossible to protect against deletion unless it is done via a ‘ManagedObject’ of class ‘Vlan’
    *  but its used as a mean to check from the ‘Vlan’ if it’s okay to delete the object or not.
 */
  public static final String RESERVED_BY = "reservedBy";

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
Reference to the Framer that uses the vlan and the portref
 */
  public static final String PORT_REF = "portRef";

  /** Reference to the type (class) represented by this interface.
   */
  public static final String TYPE_NAME = "VlanPort";

  /** Returns the actual value of userLabel
    */
  public String getUserLabel(Coordinator c) throws MoAccessException;

  /** Sets the actual value of userLabel
    */
  public void setUserLabel(String userLabelValue,
        Coordinator c) throws MoAccessException;

  /** Returns the actual value of reservedBy
    */
  public ManagedObject[] getReservedBy(Coordinator c) throws MoAccessException;

  /** Returns the actual value of vid
    */
  public int getVid(Coordinator c) throws MoAccessException;

  /** Returns the actual value of portRef
    */
  public ManagedObject getPortRef(Coordinator c) throws MoAccessException;
}
