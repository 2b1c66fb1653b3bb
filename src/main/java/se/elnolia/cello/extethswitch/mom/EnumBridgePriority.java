/*
 * Names the sixteen bridge priority steps as int constants; each is a multiple of 4096, so only
 * the top four bits of a 16-bit value vary.
 */
package se.elnolia.cello.extethswitch.mom;

public interface EnumBridgePriority {
    int PRIO_0 = 0; // 0

    int PRIO_4096 = 0x1000; // 4096

    int PRIO_8192 = 0x2000; // 8192

    int PRIO_12288 = 0x3000; // 12288

    int PRIO_16384 = 0x4000; // 16384

    int PRIO_20480 = 0x5000; // 20480

    int PRIO_24576 = 0x6000; // 24576

    int PRIO_28672 = 0x7000; // 28672

    int PRIO_32768 = 0x8000; // 32768

    int PRIO_36864 = 0x9000; // 36864

    int PRIO_40960 = 0xA000; // 40960

    int PRIO_45056 = 0xB000; // 45056

    int PRIO_49152 = 0xC000; // 49152

    int PRIO_53248 = 0xD000; // 53248

    int PRIO_57344 = 0xE000; // 57344

    int PRIO_61440 = 0xF000; // 61440

    /**
     * The constants are listed in ascending order, so entry i equals i times 0x1000; for example,
     * entry 3 is 0x3000, which is 12288.
     */
    int[] VALUES_ARRAY = { 0x0, 0x1000, 0x2000, 0x3000, 0x4000, 0x5000, 0x6000, 0x7000, 0x8000, 0x9000, 0xA000,
            0xB000, 0xC000, 0xD000, 0xE000, 0xF000, };

}
