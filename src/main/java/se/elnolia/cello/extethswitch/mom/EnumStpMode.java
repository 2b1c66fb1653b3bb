package se.elnolia.cello.extethswitch.mom;

/**
 * Has a single mode, so only 0 is valid.
 */
public interface EnumStpMode {

    /**
     *  for Rapid Spanning Tree. 
     * 
     */
    int RSTP = 0;

    int[] VALUES_ARRAY = { 0x0 };
}
