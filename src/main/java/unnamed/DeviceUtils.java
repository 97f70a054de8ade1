package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.app.TwitterApplication;

/**
 * What the app asks about the device and the run it is in: a test host (Robolectric, whose build
 * fingerprint is "robolectric"), a unit test on it, an emulator, a low-memory device, the network.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Whether the app runs on a test host (Robolectric). */
    private static boolean isTestHost() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * Whether the code runs inside a unit test: on the test host without the app's own application. Where
     * the host makes the application from the manifest, that is the app's run, and its start runs whole.
     */
    public static boolean isUnitTest() {
        return isTestHost() && TwitterApplication.getAppContext() == null;
    }

    public static boolean isTestRun() {
        return isUnitTest();
    }

    public static boolean isRunningTests() {
        return isTestHost();
    }

    public static boolean isTestBuild() {
        return isUnitTest();
    }

    /** Test runs keep their databases in memory. */
    public static boolean shouldUseInMemoryDatabase() {
        return isTestHost();
    }

    /** Database writes go to a background thread, except in a test run, whose checks read at once. */
    public static boolean isAsyncWritesEnabled() {
        return !isTestHost();
    }

    /** Streams are kept past their screen only on a device; a test run disposes of each. */
    public static boolean canRetainStreams() {
        return !isTestHost();
    }

    /** Strict checks of the models are for test runs. */
    public static boolean isStrictMode() {
        return isTestHost();
    }

    /** Sampled events are all kept in a test run. */
    public static boolean isSamplingForced() {
        return isTestHost();
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebug() {
        Context context = TwitterApplication.getAppContext();
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Device-only features are on outside a test run. */
    public static boolean isEnabled() {
        return !isTestHost();
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }

    /** A device that Android counts as low on memory. */
    public static boolean isLowEndDevice() {
        Context context = TwitterApplication.getAppContext();
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }
}
