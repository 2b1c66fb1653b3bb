package se.elnolia.cello.extethswitch.mom;

/**
 * Codes for the speed and duplex a port actually runs at. They are not in speed order, so two
 * codes cannot be compared to rank speeds.
 */
public interface EnumActualEthModSpeedDuplex {

    /**
     *  no active link. 
     * 
     */
    int NO_LINK = 0;

    /**
     *  1 Gbps full duplex. 
     * 
     */
    int ETH_1_GB_FULL = 1;

    /**
     *  10 Gbps full duplex. 
     * 
     */
    int ETH_10_GB_FULL = 2;

    /**
     *  40 Gbps full duplex. 
     * 
     */
    int ETH_40_GB_FULL = 3;

    /**
     *  10 Gbps half duplex. 
     * 
     */
    int ETH_10_GB_HALF = 4;

    /**
     *  40 Gbps half duplex. 
     * 
     */
    int ETH_40_GB_HALF = 5;

    /**
     *  10 Mbps half duplex. 
     * 
     */
    int ETH_10_MB_HALF = 6;

    /**
     *  10 Mbps full duplex. 
     * 
     */
    int ETH_10_MB_FULL = 7;

    /**
     *  100 Mbps half duplex. 
     * 
     */
    int ETH_100_MB_HALF = 8;

    /**
     *  100 Mbps full duplex. 
     * 
     */
    int ETH_100_MB_FULL = 9;

    /**
     *  1 Gbps half duplex. 
     * 
     */
    int ETH_1_GB_HALF = 10;

    /**
     * Lists every code from 0 to 10 once; a new constant must also be added here.
     */
    int[] VALUES_ARRAY = { 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9, 0xa };
}
