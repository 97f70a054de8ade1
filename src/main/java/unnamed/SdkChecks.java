package unnamed;

import android.os.Build;

/**
 * Platform-version checks for the APIs that the compat helpers choose between.
 */
public final class SdkChecks {

    private SdkChecks() {
    }

    /** EdgeEffect's pull distance (getDistance, onPullDistance, the attribute constructor) came with Android 12. */
    public static boolean supportsEdgeEffectDistance() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** PackageManager.isInstantApp came with Android 8.0. */
    public static boolean isInstantAppApiAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
