package se.elnolia.cello.extethswitch.mom;

/**
 * Speeds that can be configured. There is no 0 code, so zero is not a valid setting.
 */
public interface EnumEthModSpeedDuplex {

    /**
     *  set to 1 Gbps full speed and duplex. 
     * 
     */
    int ETH_1_GB_FULL = 1;

    /**
     *  set to 10 Gbps full speed and duplex. 
     * 
     */
    int ETH_10_GB_FULL = 2;

    /**
     *  set to 40 Gbps full speed and duplex. 
     * 
     */
    int ETH_40_GB_FULL = 3;

    /**
     * Only 1 to 3 are valid; any other value falls outside this list.
     */
    int[] VALUES_ARRAY = { 0x1, 0x2, 0x3 };
}
