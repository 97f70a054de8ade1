package unnamed;

import android.os.StrictMode;

/**
 * Set helper for configuring StrictMode checks. Note that the Thread/VM policies as well as
 * strictness are stored separately and thus overwriting the current policy does not also change
 * the strictness level.
 */
public class StrictModeHelper {
    private static StrictMode.ThreadPolicy threadPolicy = StrictMode.ThreadPolicy.LAX;
    private static StrictMode.VmPolicy vmPolicy = StrictMode.VmPolicy.LAX;
    private static boolean threadPolicyEnabled = false;
    private static boolean vmPolicyEnabled = false;
    /**
     * Nesting count for runWithRelaxedVmPolicy. The stored VM policy is applied only when this
     * count is 0.
     */
    private static int vmPolicyDepth = 0;

    /**
     * Runs callable with relaxed VM policy. Any policies set during callable's execution will be discarded
     * and will be replaced by the stored policy when strictness is enabled.
     *
     * @param action   callable to execute with relaxed VM policy
     * @param <T> return type of the callable
     * @return value returned from callable
     */
    public static <T> T runWithRelaxedVmPolicy(Computation<T> action) {
        // In non-debug builds the action runs without touching StrictMode or the depth count.
        if (!ConfigProvider7.get().isDebug()) {
            return action.call();
        }

        ActivityRecreator.register(StrictModeHelper.class);

        synchronized (StrictModeHelper.class) {
            // Only the outermost call relaxes the policy, so nested calls can be used.
            if (vmPolicyDepth++ == 0) {
                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
            }
        }

        try {
            return action.call();
        } finally {
            synchronized (StrictModeHelper.class) {
                // Only the outermost exit restores the policy, and only if VM strictness is
                // enabled. Otherwise the policy stays LAX.
                if (--vmPolicyDepth == 0 && vmPolicyEnabled) {
                    StrictMode.setVmPolicy(vmPolicy);
                }
            }
        }
    }

    /**
     * Enable the strict mode with the stored policy
     *
     * @param enabled Whether or not strict mode is enabled
     */
    public static synchronized void setThreadStrictness(boolean enabled) {
        if (!ConfigProvider7.get().isDebug()) {
            return;
        }

        threadPolicyEnabled = enabled;
        // When disabled, LAX is applied, but the stored threadPolicy is kept for later.
        StrictMode.setThreadPolicy(enabled ? threadPolicy : StrictMode.ThreadPolicy.LAX);
        ActivityRecreator.register(StrictModeHelper.class);
    }

    /**
     * Enable the strict mode with the stored policy
     *
     * @param enabled Whether or not strict mode is enabled
     */
    public static synchronized void setVmStrictness(boolean enabled) {
        if (!ConfigProvider7.get().isDebug()) {
            return;
        }

        vmPolicyEnabled = enabled;
        // While a relaxed run is active, the change is deferred. The outermost exit applies
        // vmPolicy if it is still enabled.
        if (vmPolicyDepth == 0) {
            StrictMode.setVmPolicy(enabled ? vmPolicy : StrictMode.VmPolicy.LAX);
        }
        ActivityRecreator.register(StrictModeHelper.class);
    }

    /**
     * Replaces the ThreadPolicy if strict mode is enabled. If strict mode is not enabled the policy
     * is stored and will be loaded when strict mode is enabled.
     *
     * @param policy StrictMode.ThreadPolicy to enforce
     */
    public static synchronized void setThreadPolicy(StrictMode.ThreadPolicy policy) {
        // Stored even in non-debug builds. setThreadStrictness then returns early, so nothing is
        // applied there.
        threadPolicy = policy;
        if (threadPolicyEnabled) {
            // Re-entering another synchronized static method is allowed because the same class
            // lock is held.
            setThreadStrictness(true);
        }

        ActivityRecreator.register(StrictModeHelper.class);
    }

    /**
     * Replaces the VmPolicy if strict mode is enabled. If strict mode is not enabled the policy
     * is stored and will be loaded when strict mode is enabled.
     *
     * @param policy StrictMode.VmPolicy to enforce
     */
    public static synchronized void setVmPolicy(StrictMode.VmPolicy policy) {
        // Stored even when strictness is off, so that a later setVmStrictness(true) picks it up.
        vmPolicy = policy;
        if (vmPolicyEnabled) {
            setVmStrictness(true);
        }

        ActivityRecreator.register(StrictModeHelper.class);
    }
}
