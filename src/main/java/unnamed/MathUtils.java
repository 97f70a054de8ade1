/*
 * Numeric helpers. Clamping goes through one Comparable routine in the companion, which the int,
 * float and long versions box into and unbox out of. keepInBounds shifts a span to fit between
 * bounds, and hypot gives Euclidean length in float.
 */
package unnamed;

import java.security.SecureRandom;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * 数学工具类
 * 提供数值限制等通用的数学计算功能
 */
public class MathUtils {

    @NonNull
    public static final Companion Companion = new Companion();

    /** 用于生成密码学安全的随机数 */
    @NonNull
    public static final SecureRandom random = new SecureRandom();

    public static final float clampFloat(final float f, final float f2, final float f3) {
        Companion.getClass();
        return Companion.clampFloat(f, f2, f3);
    }

    public static final int clampInt(final int n, final int n2, final int n3) {
        Companion.getClass();
        return Companion.clampInt(n, n2, n3);
    }

    /**
     * n is a position, n2 and n3 are the offsets of the span's low and high edges from it, and n4
     * and n5 are the bounds. The low edge is checked first. For n=5, n2=-10, n3=10, n4=0, n5=100:
     * 5-10=-5 is below 0, so 0-(-10)=10 is returned. If the span is wider than the bounds, the low
     * edge wins and the high edge stays outside.
     */
    public static final float keepInBounds(final float n, final float n2, final float n3, final float n4, final float n5) {
        Companion.getClass();
        if (n + n2 < n4) {
            return n4 - n2;
        }
        if (n + n3 > n5) {
            return n5 - n3;
        }
        return n;
    }

    public static final float hypot(final float n, final float n2) {
        Companion.getClass();
        // Squares are taken in float before the root, so hypot(3, 4) gives sqrt(16+9)=5.
        return (float) Math.sqrt(n2 * n2 + n * n);
    }

    public static final class Companion {

        public static float clampFloat(final float n, final float n2, final float n3) {
            return ((Number) clampComparable(n, n2, n3)).floatValue();
        }

        public static int clampInt(final int n, final int n2, final int n3) {
            return ((Number) clampComparable(n, n2, n3)).intValue();
        }

        public static long clampLong(final long n, final long n2, final long n3) {
            return ((Number) clampComparable(n, n2, n3)).longValue();
        }

        /**
         * The lower bound is applied first and the upper bound second, so when the lower bound is
         * above the upper the upper wins. clampInt(5, 10, 3) raises 5 to 10, then lowers 10 to 3.
         * A null value or bound fails its check, with the upper bound checked only after the first
         * comparison.
         */
        public static Comparable clampComparable(Comparable comparable, final Comparable comparable2, final Comparable comparable3) {
            Intrinsics.checkNotNullParameter(comparable, "a");
            Intrinsics.checkNotNullParameter(comparable2, "b");
            if (comparable.compareTo(comparable2) < 0) {
                comparable = comparable2;
            }
            Intrinsics.checkNotNullParameter(comparable3, "b");
            if (comparable.compareTo(comparable3) > 0) {
                comparable = comparable3;
            }
            return comparable;
        }
    }
}
