/*
 * Null-tolerant equality, copying and hashing helpers for byte and char arrays; each method stands
 * alone and no state is shared between them.
 */
package unnamed;

public final class ArrayUtils2 {

    /**
     * The same reference, including two nulls, is equal, and one null against a non-null is not;
     * otherwise lengths are compared, then elements in order, stopping at the first mismatch.
     */
    public static boolean bytesEqual(byte[] a, byte[] b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i != a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean charsEqual(char[] a, char[] b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i != a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new array with the same length and contents, or null for null input.
     */
    public static byte[] copyBytes(byte[] a) {
        if (a == null) {
            return null;
        }
        byte[] copy = new byte[a.length];
        System.arraycopy(a, 0, copy, 0, a.length);
        return copy;
    }

    /**
     * Null hashes to 0 and an empty array to 1 (length plus one), since the loop never runs;
     * elements fold from last to first, multiplying by 257 and XORing each signed byte, so {1}
     * gives 2*257 ^ 1 = 515.
     */
    public static int bytesHash(byte[] a) {
        if (a == null) {
            return 0;
        }

        int length = a.length;
        int result = length + 1;
        while (--length >= 0) {
            result = result * 257 ^ a[length];
        }
        return result;
    }

    /**
     * Same scheme as bytesHash, with each char taken as an unsigned value.
     */
    public static int charsHash(char[] a) {
        if (a == null) {
            return 0;
        }

        int length = a.length;
        int result = length + 1;
        while (--length >= 0) {
            result = result * 257 ^ a[length];
        }
        return result;
    }
}
