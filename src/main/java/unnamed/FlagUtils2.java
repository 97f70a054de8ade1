/*
 * Packs boolean options into an int bit mask and reads them back. buildFlags starts from bit 128
 * and applies setFlag or clearFlag once per option. Those two methods carry coupling rules, so
 * setting or clearing one bit can also set or clear others. The optional-flag helpers store a
 * tri-state Boolean in two bits: a presence bit (262144 or 524288) and a value bit (65536 or
 * 131072). A clear presence bit stands for null.
 */
package unnamed;

public class FlagUtils2 {

    public static Boolean readOptionalFlag65536(int i) {
        return getOptionalFlag(i, 262144, 65536);
    }

    public static Boolean readOptionalFlag131072(int i) {
        return getOptionalFlag(i, 524288, 131072);
    }

    public static int setOptionalFlag65536(int i, Boolean bool) {
        return setOptionalFlagBits(i, 262144, 65536, bool);
    }

    public static int setOptionalFlag131072(int i, Boolean bool) {
        return setOptionalFlagBits(i, 524288, 131072, bool);
    }

    public static int buildFlags(Boolean bool, Boolean bool2, Boolean bool3, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9) {
        int i = 128;
        if (bool != null) {
            // i is still 128 here. A true value gives (128|1|512) with 128 and 4 removed, which is
            // 513. A false value clears bit 1 together with 128, 16, 2048, 4096 and 2097152, which
            // leaves 0.
            i = bool.booleanValue() ? setFlag(128, 1) : clearFlag(128, 1);
        }
        if (bool2 != null) {
            i = bool2.booleanValue() ? setFlag(i, 2) : clearFlag(i, 2);
        }
        if (bool3 != null) {
            i = bool3.booleanValue() ? setFlag(i, 16384) : clearFlag(i, 16384);
        }
        if (z) {
            i = setFlag(i, 4);
        }
        if (z2) {
            i = setFlag(i, 8);
        }
        if (z3) {
            i = setFlag(i, 16);
        }
        if (z4) {
            i = setFlag(i, 2048);
        }
        // z5 is applied both ways. A false value clears 512, including the 512 that setFlag adds
        // when bool is true.
        int flag = z5 ? setFlag(i, 512) : clearFlag(i, 512);
        if (z6) {
            flag = setFlag(flag, 4096);
        }
        if (z7) {
            flag = setFlag(flag, 1024);
        }
        if (z8) {
            flag = setFlag(flag, 8192);
        }
        return z9 ? setFlag(flag, 32768) : flag;
    }

    private static Boolean getOptionalFlag(int i, int i2, int i3) {
        // A clear presence bit means the option was never set, so the method returns null whatever
        // the value bit holds.
        if ((i2 & i) == 0) {
            return null;
        }
        return (i & i3) != 0;
    }

    public static boolean isFlag1(int i) {
        return (i & 1) != 0;
    }

    public static boolean isFlag2(int i) {
        return (i & 2) != 0;
    }

    public static boolean isFlag4(int i) {
        return (i & 4) != 0;
    }

    public static boolean isFlag8(int i) {
        return (i & 8) != 0;
    }

    public static boolean isFlag10(int i) {
        return (i & 16) != 0;
    }

    public static boolean isFlag80(int i) {
        return (i & 128) != 0;
    }

    public static boolean isFlag100(int i) {
        return (256 & i) != 0;
    }

    public static boolean isFlag200(int i) {
        return (i & 512) != 0;
    }

    public static boolean isFlag400(int i) {
        return (i & 1024) != 0;
    }

    public static boolean isFlag800(int i) {
        return (i & 2048) != 0;
    }

    public static boolean isFlag2000(int i) {
        return (i & 8192) != 0;
    }

    public static boolean isFlag4000(int i) {
        return (i & 16384) != 0;
    }

    public static boolean isFlag8000(int i) {
        return (i & 32768) != 0;
    }

    public static boolean isFlag100000(int i) {
        return (1048576 & i) != 0;
    }

    public static boolean isFlag200000(int i) {
        return (i & 2097152) != 0;
    }

    private static int setOptionalFlagBits(int i, int i2, int i3, Boolean bool) {
        if (bool == null) {
            // A null value clears both the presence bit and the value bit. A non-null value sets
            // the presence bit and then sets or clears the value bit.
            return clearFlag(i & (~i2), i3);
        }
        if (bool.booleanValue()) {
            return setFlag(i | i2, i3);
        }
        return clearFlag(i | i2, i3);
    }

    public static int setFlag(int i, int i2) {
        // Setting bit 1 also sets 512 and clears 128 and 4.
        if (i2 == 1) {
            return (i | 1 | 512) & (~128) & (~4);
        }
        if (i2 != 4) {
            // Setting 8192 also clears 16, 2048 and 2097152. Any other bit except 1 and 4 is
            // simply ORed in.
            return i2 != 8192 ? i | i2 : ((i | 8192) & (~16) & (~2048)) & (~2097152);
        }
        // Setting 4 keeps only 8192 from the old value, adds 4, and also adds 32768 if that bit
        // was set. For example, 40961 (32768+8192+1) becomes 40964 (32768+8192+4), which drops bit
        // 1.
        if (isFlag8000(i)) {
            return (i & 8192) | 4 | 32768;
        }
        return (i & 8192) | 4;
    }

    public static int clearFlag(int i, int i2) {
        // Clearing 1 also clears 128, 16, 2048, 4096 and 2097152. Clearing 4 also clears 65536 and
        // 262144, so readOptionalFlag65536 then returns null.
        if ((i2 & 1) != 0) {
            i2 |= 128 | 16 | 2048 | 4096 | 2097152;
        }
        if ((i2 & 4) != 0) {
            i2 |= 65536 | 262144;
        }
        return i & (~i2);
    }
}
