/*
 * Names sixteen priority steps as int constants, each a multiple of 16 from 0 to 240, so only the
 * upper four bits of a byte vary.
 */
package se.elnolia.cello.extethswitch.mom;

public interface EnumPriority {

    int PRIO_0 = 0; // 0

    int PRIO_16 = 0x10; // 16

    int PRIO_32 = 0x20; // 32

    int PRIO_48 = 0x30; // 48

    int PRIO_64 = 0x40; // 64

    int PRIO_80 = 0x50; // 80

    int PRIO_96 = 0x60; // 96

    int PRIO_112 = 0x70; // 112

    int PRIO_128 = 0x80; // 128

    int PRIO_144 = 0x90; // 144

    int PRIO_160 = 0xa0; // 160

    int PRIO_176 = 0xb0; // 176

    int PRIO_192 = 0xc0; // 192

    int PRIO_208 = 0xd0; // 208

    int PRIO_224 = 0xe0; // 224

    int PRIO_240 = 0xf0; // 240

    /**
     * Entry i equals i times 0x10, in ascending order; entry 10 is 0xa0, which is 160.
     */
    int[] VALUES_ARRAY = { 0x0, 0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, 0x80, 0x90, 0xa0, 0xb0, 0xc0, 0xd0, 0xe0,
            0xf0 };

}
