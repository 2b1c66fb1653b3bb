package se.elnolia.cello.extethswitch.mom;

/**
 * Uses different numbers from EnumEthModSpeedDuplex for the same speeds, so codes cannot be copied
 * between the two.
 */
public interface EnumEthModSpeedDuplex2 {

    /**
     *  Speed 10Mbps, half duplex. 
     * 
     */
    int ETH_10_MB_HALF = 1;

    /**
     *  Speed 10Mbps, full duplex. 
     * 
     */
    int ETH_10_MB_FULL = 2;

    /**
     *  Speed 100Mbps, half duplex. 
     * 
     */
    int ETH_100_MB_HALF = 3;

    /**
     *  Speed 100Mbps, full duplex. 
     * 
     */
    int ETH_100_MB_FULL = 4;

    /**
     *  Speed 1Gbps, half duplex. 
     * 
     */
    int ETH_1_GB_HALF = 5;

    /**
     *  Speed 1Gbps, full duplex. 
     * 
     */
    int ETH_1_GB_FULL = 6;

    /**
     *  Speed 10Gbps, full duplex. 
     * 
     */
    int ETH_10_GB_FULL = 7;

    /**
     *  Speed 40Gbps, full duplex. 
     * 
     */
    int ETH_40_GB_FULL = 8;

    /**
     * Lists codes 1 to 8; zero is not included, so an unset value does not pass.
     */
    int[] VALUES_ARRAY = { 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8 };
}
