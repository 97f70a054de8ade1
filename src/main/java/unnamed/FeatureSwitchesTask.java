/*
 * Foreground startup task that copies feature switch snapshots into the error reporter's context.
 * runTask subscribes to two load signals, one for the current user and one for the logged-out
 * device. Each time a signal fires, the matching store's snapshot is filtered by the hashflags
 * pattern and put under its own context key. The Object overloads cast their argument to Void and
 * delegate, and shouldRun defers to AppComponentDefaults.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.regex.Pattern;

public class FeatureSwitchesTask implements AppComponent {

    /**
     * A start-anchored negative lookahead: with find(), "foo" gives an empty match, while
     * "hashflags_settings_x" gives none.
     */
    private static final Pattern excludeHashflagsPattern = Pattern.compile("^(?!hashflags_settings_)");

    private static void loadFeatureSwitches(ContentStateHolder sp) throws Exception {
        ErrorReporter.getInstance().getContext().put("feature_switches",
                FeatureSwitchStore.getInstance().forUser(UserIdentifier.getCurrent()).snapshotMatching(excludeHashflagsPattern));
    }

    private static void loadDeviceFeatureSwitches(ContentStateHolder sp) throws Exception {
        ErrorReporter.getInstance().getContext().put("device_feature_switches",
                FeatureSwitchStore.getInstance().forUser(UserIdentifier.LOGGED_OUT).snapshotMatching(excludeHashflagsPattern));
    }

    @Override
    public String getName() {
        return "feature-switches";
    }

    @Override
    public void runTask(Context context, Object thaw) {
        runTask(context, (Void) thaw);
    }

    @Override
    public boolean shouldRun(Context context, Object thaw) {
        return AppComponentDefaults.shouldRun(this, context, thaw);
    }

    @Override
    public AppComponent.Phase getPhase() {
        return AppComponent.Phase.FOREGROUND;
    }

    /**
     * The two subscriptions are independent, so user and device snapshots can arrive in either
     * order.
     */
    public void runTask(Context context, Void thaw) {
        FeatureSwitches.userSwitchesLoaded().asObservable().subscribe(c -> loadFeatureSwitches(c));
        FeatureSwitches.deviceSwitchesLoaded().asObservable().subscribe(c -> loadDeviceFeatureSwitches(c));
    }
}
