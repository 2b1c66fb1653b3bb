package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

/** Used to hold the value of the attributes with
  * data type PbitQueue8.
  */
public abstract class StructPbitQueue8 {

  /** Queue number that maps to the corresponding pBits.
    */
  public static final String QUEUE = "queue";

  /**
   * Lowest queue number.
   */
  public static final int QUEUE_MIN = 0;

  /**
   * Highest queue number is 7. Unlike PbitQueue, each of the eight PBIT values can map to its own
   * queue.
   */
  public static final int QUEUE_MAX = 7;

  /** Incoming pBits that are mapped to the Queue.
    */
  public static final String PBIT = "pbit";

  /**
   * Lowest PBIT value.
   */
  public static final int PBIT_MIN = 0;

  /**
   * Highest PBIT value.
   */
  public static final int PBIT_MAX = 7;

  /** Reference to the type (class) represented by this struct.
   */
  public static final String TYPE_NAME = "PbitQueue8";

  /** String that stores the element names of the attributes to easily loop
   *  through them.
   */
  public static String[] ELEMENT_NAMES =
      { QUEUE,
        PBIT };

  /**
   * Creates and returns a <code>Struct</code> object with the given values.
   *
   * @param queueValue int
   *    <code>Struct</code> object.
   * @param pbitValue int
   *    <code>Struct</code> object.
   * @return New <code>Struct</code> object with the given QUEUEValue
   *    and PBITValue.
   */
  public static Struct createStruct(int queueValue,
      int pbitValue) {

    // The value order must match ELEMENT_NAMES: queue, then pbit. Values are not range-checked
    // here.
    Object[] structValues =
        { new Integer(queueValue),
          new Integer(pbitValue) };

    // Names and values are matched by position.
    return new StructImpl(ELEMENT_NAMES, structValues);
  }


}
