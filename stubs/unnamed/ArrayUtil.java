// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.Util (no jar served), under the name ArrayUtil that the app's copies of ExoPlayer classes give it: the members they call.
package unnamed;

import android.os.Build;

public final class ArrayUtil {
    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private ArrayUtil() {
    }

    /** numerator / denominator, rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** Throws the throwable as it is, checked or not (Util.sneakyThrow). */
    public static void rethrow(Throwable t) {
        ArrayUtil.<RuntimeException>throwAs(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAs(Throwable t) throws T {
        throw (T) t;
    }
}
