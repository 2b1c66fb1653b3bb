package se.elnolia.cello.extethswitch.mom;

/**
 * Zero makes a received remote fault count as a local fault, and one ignores it.
 */
public interface EnumRemoteFaultIndication {

    /**
     *  
     *  Interprets a valid received remote fault indication 
     *  "13" as Local Fault 
     */
    int DISABLE = 0;

    /**
     *  
     *  Ignores a received remote fault indication "13" 
     */
    int ENABLE = 1;

    int[] VALUES_ARRAY = { 0x0, 0x1 };
}
