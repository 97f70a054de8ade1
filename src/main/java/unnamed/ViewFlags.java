/*
 * Bit tests over an int flag word, where each single-bit hasBitN checks the bit at index N, plus
 * two functions that translate input bits into a different output set. No state is kept, and every
 * method depends only on its argument.
 */
package unnamed;

public class ViewFlags {
    /**
     * Remaps seven source bits into a compact output and drops all unmapped bits; for example,
     * input 4 | 2 = 6 gives output 16 | 2 = 18.
     */
    public static int toCompactFlags(int i) {
        int i2;
        if (hasBit2(i)) {
            i2 = 16;
        } else {
            i2 = 0;
        }
        if (hasBit13(i)) {
            i2 |= 8;
        }
        if (hasBit14(i)) {
            i2 |= 4;
        }
        if (hasBit25(i)) {
            i2 |= 128;
        }
        if (hasBit1(i)) {
            i2 |= 2;
        }
        if (hasBit20(i)) {
            i2 |= 32;
        }
        return hasBit21(i) ? i2 | 64 : i2;
    }

    /**
     * Returns the first set mask in the priority order 16, 8, 16777216, so input 24 gives 16; with
     * none of them set it returns 0.
     */
    public static int firstMatchingFlag(int i) {
        if (hasBit4(i)) {
            return 16;
        }
        if (hasBit3(i)) {
            return 8;
        }
        if (hasBit24(i)) {
            return 16777216;
        }
        return 0;
    }

    public static boolean hasBit23(int i) {
        return (i & 8388608) != 0;
    }

    public static boolean hasBit21(int i) {
        return (i & 2097152) != 0;
    }

    public static boolean hasBit22(int i) {
        return (i & 4194304) != 0;
    }

    public static boolean hasBit26(int i) {
        return (i & 67108864) != 0;
    }

    public static boolean hasBit5(int i) {
        return (i & 32) != 0;
    }

    public static boolean hasBit3(int i) {
        return (i & 8) != 0;
    }

    public static boolean hasBit25(int i) {
        return (i & 33554432) != 0;
    }

    public static boolean hasBit1(int i) {
        return (i & 2) != 0;
    }

    public static boolean hasBit14(int i) {
        return (i & 16384) != 0;
    }

    public static boolean hasBit13(int i) {
        return (i & 8192) != 0;
    }

    public static boolean hasBit2(int i) {
        return (i & 4) != 0;
    }

    public static boolean hasBit19(int i) {
        return (i & 524288) != 0;
    }

    /**
     * Mask 6 covers bits 1 and 2, so this is true if either one is set.
     */
    public static boolean hasBit1Or2(int i) {
        return (i & 6) != 0;
    }

    public static boolean hasBit12(int i) {
        return (i & 4096) != 0;
    }

    public static boolean hasBit20(int i) {
        return (i & 1048576) != 0;
    }

    public static boolean hasBit18(int i) {
        return (i & 262144) != 0;
    }

    public static boolean hasBit6(int i) {
        return (i & 64) != 0;
    }

    public static boolean hasBit15(int i) {
        return (i & 32768) != 0;
    }

    /**
     * Needs bit 1 or bit 2 plus both bits 4 and 5: 2 | 16 | 32 = 50 passes, while 18 (50 without
     * 32) fails.
     */
    public static boolean hasBit1Or2AndBits4And5(int i) {
        return hasBit1Or2(i) && hasBit4(i) && hasBit5(i);
    }

    public static boolean hasBit24(int i) {
        return (i & 16777216) != 0;
    }

    public static boolean hasBit4(int i) {
        return (i & 16) != 0;
    }
}
