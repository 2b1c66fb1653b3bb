package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

/** Used to hold the value of the attributes with
  * data type VidInformation.
  */
public abstract class StructVidInformation {

  /** defines if the vid shall be removed from the packet toward this port of the VLAN.
    * \n\nNOTE. if vid 0 is specified then the egressUntag parameter is not applicable.
    */
  public static final String EGRESS_UNTAG = "egressUntag";

  /**
   * By default the VLAN tag is kept on egress. This default sits first in ELEMENT_DEFAULTVALUES,
   * matching ELEMENT_NAMES.
   */
  public static final boolean EGRESS_UNTAG_DEFAULT = false;

  /** VLAN identifier.
    */
  public static final String VID = "vid";

  /**
   * vid 0 is allowed here, unlike Vlan.VID_MIN (which is 1). For vid 0 the egressUntag field does
   * not apply.
   */
  public static final int VID_MIN = 0;

  /**
   * This range includes 4095, although Vlan limits its vid to 4094.
   */
  public static final int VID_MAX = 4095;

  /**
   * The default vid is 0, so by default egressUntag does not apply.
   */
  public static final int VID_DEFAULT = 0;

  /** Reference to the type (class) represented by this struct.
   */
  public static final String TYPE_NAME = "VidInformation";

  /** String that stores the element names of the attributes to easily loop
   *  through them.
   */
  public static String[] ELEMENT_NAMES =
      { EGRESS_UNTAG,
        VID };

  /** Stores the value that is the default values according to the MO model.
   */
  public static Object[] ELEMENT_DEFAULTVALUES =
      {  EGRESS_UNTAG_DEFAULT,
         new Integer(VID_DEFAULT) };

  /**
   * Creates and returns a <code>Struct</code> object with the given values.
   *
   * @param egressUntagValue boolean
   *    <code>Struct</code> object.
   * @param vidValue int
   *    <code>Struct</code> object.
   * @return New <code>Struct</code> object with the given EGRESSUNTAGValue
   *    and VIDValue.
   */
  public static Struct createStruct(boolean egressUntagValue,
      int vidValue) {

    // The order must match ELEMENT_NAMES: egressUntag, then vid. The vid is not checked against
    // VID_MIN/VID_MAX.
    Object[] structValues =
        { egressUntagValue,
          new Integer(vidValue) };

    // Names and values are matched by position.
    return new StructImpl(ELEMENT_NAMES, structValues);
  }


}
