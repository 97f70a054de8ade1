package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Runtime checks of the app's own assumptions. A failed check throws while assertions are enabled (debug
 * builds and tests) and is otherwise logged, so that a release build keeps running.
 */
public final class Assertions {

    private static final String TAG = "Assertions";
    private static volatile boolean enabled;
    private static volatile boolean throwOnFailure = true;

    private Assertions() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** The supplier's value, or null, the failure reported, when it throws. */
    public static <T> T getOrNull(java.util.concurrent.Callable<T> supplier) {
        try {
            return supplier.call();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public static boolean isDebug() {
        return enabled;
    }

    /** Turns throwing on failed checks on or off. */
    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /** Whether an enabled check that fails throws; when not, the failure is logged. */
    public static void setThrowOnFailure(boolean value) {
        throwOnFailure = value;
    }

    public static boolean check(boolean condition) {
        return check(condition, "Assertion failed");
    }

    public static boolean check(boolean condition, String message) {
        if (!condition) {
            fail(message);
        }
        return condition;
    }

    /** Checks that the caller runs on the main thread. */
    public static boolean check() {
        return checkMainThread();
    }

    public static boolean assertTrue(boolean condition) {
        return check(condition);
    }

    public static boolean checkTrue(boolean condition) {
        return check(condition);
    }

    public static boolean checkState(boolean condition) {
        return check(condition, "Illegal state");
    }

    public static boolean checkState(boolean condition, String message) {
        return check(condition, message);
    }

    public static boolean checkArgument(boolean condition) {
        return check(condition, "Illegal argument");
    }

    public static boolean checkArgument(boolean condition, String message) {
        return check(condition, message);
    }

    public static <T> T checkNotNull(T value) {
        check(value != null, "Unexpected null");
        return value;
    }

    public static <T> T assertNotNull(T value) {
        return checkNotNull(value);
    }

    public static void fail(String message) {
        IllegalStateException error = new IllegalStateException(message);
        if (enabled && throwOnFailure) {
            throw error;
        }
        Log.e(TAG, message, error);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Whether work that belongs on a background thread may run on the main thread. */
    public static boolean isMainThreadAccessAllowed() {
        return !enabled;
    }

    public static boolean checkMainThread() {
        return check(isMainThread(), "Must be called on the main thread");
    }

    public static boolean checkThread() {
        return checkMainThread();
    }

    public static boolean assertMainThread() {
        return checkMainThread();
    }

    public static boolean assertOnMainThread() {
        return checkMainThread();
    }

    public static boolean checkNotMainThread() {
        return check(!isMainThread(), "Must not be called on the main thread");
    }

    public static boolean assertNotMainThread() {
        return checkNotMainThread();
    }

    public static boolean assertBackgroundThread() {
        return checkNotMainThread();
    }

    public static boolean assertBackground() {
        return checkNotMainThread();
    }

    public static boolean checkBackgroundThread() {
        return checkNotMainThread();
    }

    public static boolean checkWorkerThread() {
        return checkNotMainThread();
    }

    public static boolean ensureNotOnMainThread() {
        return checkNotMainThread();
    }

    /** Checks that blocking access happens off the main thread, unless that is allowed. */
    public static boolean verifyAccess() {
        return !isMainThread() || isMainThreadAccessAllowed() || checkNotMainThread();
    }

    public static void runOnMainThread(Runnable action) {
        if (isMainThread()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
