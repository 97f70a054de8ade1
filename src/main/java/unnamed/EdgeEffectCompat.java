/*
 * Wraps EdgeEffect calls so callers get one API across platform levels. When
 * SdkChecks.supportsEdgeEffectDistance() holds, work goes to the nested platform helper, which
 * catches any Throwable and falls back to an older call; otherwise the older calls are used
 * directly and distance reads as 0.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        return SdkChecks.supportsEdgeEffectDistance() ? EdgeEffectPlatformImpl.createEdgeEffect(context, attrs) : new EdgeEffect(context);
    }

    public static float getDistance2(EdgeEffect edgeEffect) {
        if (SdkChecks.supportsEdgeEffectDistance()) {
            return EdgeEffectPlatformImpl.getDistance(edgeEffect);
        }
        return 0.0F;
    }

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // From API 21 the displacement argument is passed on; below that the single-argument
        // onPull is used and displacement is dropped.
        if (Build.VERSION.SDK_INT >= 21) {
            edgeEffect.onPull(deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance);
        }
    }

    public static float pullWithDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (SdkChecks.supportsEdgeEffectDistance()) {
            return EdgeEffectPlatformImpl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        onPull(edgeEffect, deltaDistance, displacement);
        // Without distance support the whole delta is applied and handed back unchanged, e.g. a
        // delta of 0.3 returns 0.3.
        return deltaDistance;
    }

    private static class EdgeEffectPlatformImpl {
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable ignored) {
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable ignored) {
                return 0.0F;
            }
        }

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable ignored) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0F;
            }
        }
    }
}
