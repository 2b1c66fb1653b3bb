package se.elnolia.cello.extethswitch.mom;

/**
 * VLAN network types. Codes run 0 to 4 with no gaps, and 0 is external.
 */
public interface EnumVlanType {

    /**
     * External Network Type 
     * 
     */
    int EXTERNAL = 0;

    /**
     * Internal IP Transport Networktype 
     * 
     */
    int INTERNAL_IP_TRANSPORT = 1;

    /**
     * Board Internal Networktype 
     * 
     */
    int BOARD_INTERNAL = 2;

    /**
     * Extended Internal IP Transport NetworkType 
     * 
     */
    int EXTENDED_INTERNAL_IP_TRANSPORT = 3;

    /**
     * Backplane Port Supervision NetworkType 
     * 
     */
    int BACKPLANE_PORT_SUPERVISION = 4;

    /**
     * List of values
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x4, };
}
