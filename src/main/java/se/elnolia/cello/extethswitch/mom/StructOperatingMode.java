package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

/** Used to hold the value of the attributes with
  * data type OperatingMode.
  */
public abstract class StructOperatingMode {

  /** autoNegotiation holds the value true or false..
    * Is used to select whether the Ethernet speed and duplex should be 
    * auto-negotiated or not.
    */
  public static final String AUTO_NEGOTIATION = "autoNegotiation";

  /**
   * Default for autoNegotiation. It must stay first in ELEMENT_DEFAULTVALUES so it lines up with
   * AUTO_NEGOTIATION in ELEMENT_NAMES.
   */
  public static final boolean AUTO_NEGOTIATION_DEFAULT = true;

  /** configuredSpeedDuplex holds values specified in the enumeration SpeedDuplex. 
    * Its value is used in manual negotiation to specify speed and duplex. \n\nThe value must be restored from 
    * backup.\n\nThe value must also
    * be stored in the database and used as the initial value after restart 
    * in the manual negotiation mode.\n\n\n\nThis value does not reflect 
    * the actual speed-duplex, but is to be used as indicator only. \n\nThe 
    * value is used according to the table below, if autoNegotiation is FALSE. If autoNegotiation
    * is not supported or is TRUE, this attribute
    * must be treated as read-only.\n\nIf autoNegotiation is set to FALSE.\n\n\n 
    *
    * negotiationMethod \t    	speedDuplex\n\nforcedHalfDuplex10Mbps\n
    * forcedFullDuplex10Mbps\n\nforcedHalfDuplex100Mbps\n
    * forcedFullDuplex100Mbps\n\nforcedHalfDuplex1000Mbps\n
    * forcedFullDuplex1000Mbps\n
    */
  public static final String CONFIGURED_SPEED_DUPLEX = "configuredSpeedDuplex";

  /**
   * Default for configuredSpeedDuplex, given as an int code from the SpeedDuplex enumeration. It
   * only takes effect when autoNegotiation is false.
   */
  public static final int CONFIGURED_SPEED_DUPLEX_DEFAULT = 1;

  /** Reference to the type (class) represented by this struct.
   */
  public static final String TYPE_NAME = "OperatingMode";

  /** String that stores the element names of the attributes to easily loop
   *  through them.
   */
  public static String[] ELEMENT_NAMES =
      { AUTO_NEGOTIATION,
        CONFIGURED_SPEED_DUPLEX };

  /** Stores the value that is the default values according to the MO model.
   */
  public static Object[] ELEMENT_DEFAULTVALUES =
      {  AUTO_NEGOTIATION_DEFAULT,
         new Integer(CONFIGURED_SPEED_DUPLEX_DEFAULT) };

  /**
   * Creates and returns a <code>Struct</code> object with the given values.
   *
   * @param autoNegotiationValue boolean
   *    <code>Struct</code> object.
   * @param configuredSpeedDuplexValue int
   *    <code>Struct</code> object.
   * @return New <code>Struct</code> object with the given AUTO_NEGOTIATIONValue
   *    and CONFIGURED_SPEED_DUPLEXValue.
   */
  public static Struct createStruct(boolean autoNegotiationValue,
      int configuredSpeedDuplexValue) {

    // The values must follow the order of ELEMENT_NAMES, because StructImpl gets the two arrays
    // side by side. The int is boxed because the array holds Objects, while the boolean is
    // autoboxed.
    Object[] structValues =
        { autoNegotiationValue,
          new Integer(configuredSpeedDuplexValue) };

    // ELEMENT_NAMES is shared by every struct this method creates and is a public, non-final
    // array. Changing it here or elsewhere changes the field names of all OperatingMode structs.
    return new StructImpl(ELEMENT_NAMES, structValues);
  }


}
