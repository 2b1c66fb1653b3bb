package se.elnolia.cello.extethswitch.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

/** Used to hold the value of the attributes with
  * data type PbitQueue.
  */
public abstract class StructPbitQueue {

  /** Queue number that maps to the corresponding PBITs.
    */
  public static final String QUEUE = "queue";

  /**
   * Lowest queue number allowed in a PbitQueue. createStruct does not check this bound.
   */
  public static final int QUEUE_MIN = 0;

  /**
   * Highest queue number, so there are four queues (0 to 3). PbitQueue8 allows 0 to 7 instead.
   */
  public static final int QUEUE_MAX = 3;

  /** PBITs that are mapped to the Queue.
    */
  public static final String PBIT = "pbit";

  /**
   * Lowest PBIT value.
   */
  public static final int PBIT_MIN = 0;

  /**
   * Highest PBIT value, so there are eight priority bits (0 to 7) to map onto the four queues.
   */
  public static final int PBIT_MAX = 7;

  /** Reference to the type (class) represented by this struct.
   */
  public static final String TYPE_NAME = "PbitQueue";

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

    // Both values are boxed in the same order as ELEMENT_NAMES: queue first, then pbit. The values
    // are not checked against QUEUE_MIN/MAX or PBIT_MIN/MAX.
    Object[] structValues =
        { new Integer(queueValue),
          new Integer(pbitValue) };

    // StructImpl pairs each name with the value at the same index, so swapping the arguments
    // silently swaps the fields.
    return new StructImpl(ELEMENT_NAMES, structValues);
  }


}
