package se.elnolia.cello.extethswitch.mom;

/**
 * UNKNOWN is 9, which leaves codes 4 to 8 unused.
 */
public interface EnumStpRole {

    /**
     * ROOT role of port. 
     * 
     */
    int ROOT = 0;

    /**
     * DESIGNATED role of port. 
     * 
     */
    int DESIGNATED = 1;

    /**
     * ALTERNATE role of port. 
     * 
     */
    int ALTERNATE = 2;

    /**
     * BACKUP role of port. 
     * 
     */
    int BACKUP = 3;

    /**
     * UNKNOWN role of port. 
     * 
     */
    int UNKNOWN = 9;

    /**
     * The list jumps from 0x3 to 0x9 to match the gap in the codes.
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x9 };
}
