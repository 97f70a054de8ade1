/*
 * Static readers and writers of single bits in an int flag word, including a tri-state value kept
 * in two bits.
 */
package unnamed;

public class FlagBits {
    public static boolean isFlag80Unset(int flags) {
        return (flags & 0x80) == 0;
    }

    public static boolean isFlag40Unset(int flags) {
        return (flags & 0x40) == 0;
    }

    // Returns null when the optional flag is not set
    public static Boolean getOptionalFlag(int flags) {
        // Bit 0x1000 marks the value present and bit 0x2000 holds it, so 0x3000 reads true, 0x1000
        // false and 0x2000 null.
        if ((flags & 0x1000) == 0) {
            return null;
        }
        return (flags & 0x2000) != 0;
    }

    public static boolean hasFlag1(int flags) {
        return (flags & 1) != 0;
    }

    public static boolean hasFlag2(int flags) {
        return (flags & 2) != 0;
    }

    public static boolean hasFlag8(int flags) {
        return (flags & 8) != 0;
    }

    public static int withOptionalFlag(int flags, Boolean optionalFlag) {
        if (optionalFlag == null) {
            // Clearing to null drops only the presence bit and leaves bit 0x2000 as it was.
            return flags & ~0x1000;
        } else {
            int result = flags | 0x1000;
            return optionalFlag ? result | 0x2000 : result & ~0x2000;
        }
    }
}
