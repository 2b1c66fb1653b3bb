package se.elnolia.cello.extethswitch.mom;

/**
 * Edge port modes. Codes run 0 to 4 with no gaps, and 0 turns edge handling off.
 */
public interface EnumEdgePortMode {

    /**
     * Admin Edge off 
     * 
     */
    int ADMIN_EDGE_OFF = 0;

    /**
     * Auto Edge enabled 
     * 
     */
    int AUTO_EDGE = 1;

    /**
     * Admin Edge on 
     * 
     */
    int ADMIN_EDGE_ON = 2;

    /**
     * Admin Edge on with bpdu guard 
     * 
     */
    int ADMIN_EDGE_BPDU_GUARD = 3;

    /**
     * Admin Edge on with bpdu filter 
     * 
     */
    int ADMIN_EDGE_BPDU_FILTER = 4;

    /**
     * List of values
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x4, };
}
