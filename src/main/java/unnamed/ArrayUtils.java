/*
 * Static helpers for arrays: shared empty arrays, binary search over the first size entries of an
 * ascending sorted int or long array, null-tolerant equality, and capacity picking that rounds a
 * byte count up to a power of two minus 12, then scales it back to element counts.
 */
package unnamed;

class ArrayUtils {

    final static int[] EMPTY_INTS = new int[0];
    final static long[] EMPTY_LONGS = new long[0];
    final static Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of the value, or the bitwise complement of its insertion point.
    static int binarySearchInt(int[] array, int size, int value) {
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even if lo + hi overflows int. Example:
            // array [2,5,9], size 3, value 6: mid 1 moves lo to 2, then mid 2 moves hi to 1, so
            // the result is ~2 = -3.
            int mid = (lo + hi) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    // Returns the index of the value, or the bitwise complement of its insertion point.
    static int binarySearchLong(long[] array, int size, long value) {
        int hi = size - 1;
        int lo = 0;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    public static int pickCapacity(int need) {
        for (int shift = 4; shift < 32; shift++) {
            int capacity = (1 << shift) - 12;
            if (need <= capacity) {
                return capacity;
            }
        }
        return need;
    }

    public static int pickIntCapacity(int need) {
        // Example: 3 ints need 12 bytes, which fits the 20-byte step (32 - 12), so the result is
        // 20 / 4 = 5 ints.
        return pickCapacity(need * 4) / 4;
    }

    public static int pickLongCapacity(int need) {
        return pickCapacity(need * 8) / 8;
    }
}
