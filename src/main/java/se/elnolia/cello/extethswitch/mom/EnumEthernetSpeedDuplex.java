package se.elnolia.cello.extethswitch.mom;

/**
 * Speeds here stop at 1 Gbps, and the codes differ from the other speed enums.
 */
public interface EnumEthernetSpeedDuplex {

    /**
     *  set to 10 Mbps and Half duplex mode. 
     */
    int ETH_10_MB_HALF = 1;

    /**
     *  set to 10 Mbps and Full duplex mode. 
     */
    int ETH_10_MB_FULL = 2;

    /**
     *  set to 100 Mbps and Half duplex mode. 
     */
    int ETH_100_MB_HALF = 3;

    /**
     *  set to 100 Mbps and Full duplex mode. 
     */
    int ETH_100_MB_FULL = 4;

    /**
     *  set to 1 Gbps and Half duplex mode. 
     */
    int ETH_1000_MB_HALF = 5;

    /**
     *  set to 1 Gbps and Full duplex mode. 
     */
    int ETH_1000_MB_FULL = 6;

    /**
     * Lists codes 1 to 6; zero is not a valid value.
     */
    int[] VALUES_ARRAY = { 0x1, 0x2, 0x3, 0x4, 0x5, 0x6 };
}
