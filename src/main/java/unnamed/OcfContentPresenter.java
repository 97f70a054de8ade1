/*
 * Drives an onboarding flow host activity. The constructor reads launch args from the activity
 * intent and then hands back a result at once, starts the destination intent, or opens a timeline
 * when the destination cannot be resolved. onNewIntent records the returned destination and any
 * splash request, and onShow writes that destination back through the ResultSink. sIsRedirecting
 * is static, so every instance sees it, and isFirstLaunch survives recreation through saveState.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.twitter.onboarding.ocf.OcfContentViewResult;
import com.twitter.util.user.UserIdentifier;

public class OcfContentPresenter {
    /**
     * Set when a should-finish instance starts its redirect and cleared in onShow. An instance
     * created in between hands back its result at once.
     */
    private static boolean sIsRedirecting;
    private final Activity activity;
    private final ResultSink viewDelegate;
    private final LocaleManager localeManager;
    /**
     * True on a fresh start or when the restored state says so. onShow sets it to false after its
     * first call.
     */
    private boolean isFirstLaunch;
    /**
     * Set in onNewIntent. A null value is replaced by OcfResult.NONE whenever a result is built.
     */
    private OcfResult destination;
    private final boolean shouldFinish;
    public boolean showPoweredSplash;

    public OcfContentPresenter(Activity activity, Bundle savedInstanceState,
                               ResultSink viewDelegate, LocaleManager localeManager) {
        this.showPoweredSplash = false;
        this.activity = activity;
        this.viewDelegate = viewDelegate;
        this.localeManager = localeManager;
        // A null savedInstanceState means first launch; otherwise the saved flag decides.
        isFirstLaunch = savedInstanceState == null || savedInstanceState.getBoolean("state_is_first_launch");

        OcfArgsBundle args = new OcfArgsBundle(activity.getIntent());
        Intent destinationIntent = args.getDestinationIntent();
        shouldFinish = args.shouldFinish();

        if (shouldFinish) {
            // Hands buildResult to the view delegate, suppresses the transition animation and
            // skips the rest of the setup.
            if (sIsRedirecting) {
                viewDelegate.setListener(buildResult());
                activity.overridePendingTransition(0, 0);
                return;
            }
            sIsRedirecting = true;
            ActivityRecreator.track(OcfContentPresenter.class);
        }

        // An explicit finish request comes first. A destination intent starts only on first
        // launch, and missing both is rejected. When it is not the first launch and a destination
        // exists, no branch runs.
        if (args.isFinishRequested()) {
            viewDelegate.setListener(buildResult());
            activity.overridePendingTransition(0, 0);
        } else if (isFirstLaunch && destinationIntent != null) {
            // An unresolvable destination opens the timeline instead and still hands back a
            // result.
            if (redirectIfUnresolvable(activity.getApplicationContext(), destinationIntent)) {
                viewDelegate.setListener(buildResult());
            } else {
                activity.startActivity(destinationIntent);
            }
        } else if (destinationIntent == null){
            throw new IllegalArgumentException("Bundle must contain either extra_destination_intent or extra_should_finish");
        }
    }

    private NavigationResult buildResult() {
        return new OcfContentViewResult(Preconditions2.defaultIfNull(destination, OcfResult.NONE));
    }

    private boolean redirectIfUnresolvable(Context context, Intent destinationIntent) {
        ResolveInfo info = context
                .getPackageManager()
                .resolveActivity(destinationIntent, 0);

        // resolveActivity is called with flags 0, and a null result or a missing activityInfo
        // counts as unresolvable.
        if (info == null || info.activityInfo == null) {
            ErrorReporter.report(new IllegalArgumentException("Invalid destination intent passed: " + destinationIntent));
            // Reports the bad intent and opens a timeline destination built with no options set.
            TimelineDestination timelineDestination = new TimelineDestination.TimelineDestinationBuilder().build();
            activity.startActivity(ActivityArgsIntentFactory.get().createIntent(activity, timelineDestination));
            return true;
        }

        return false;
    }

    public void onNewIntent(Intent intent) {
        // The parsed result becomes the destination used by later buildResult and onShow calls.
        destination = new ResultIntentCodec().parse(intent);
        showPoweredSplash = new OcfArgsBundle(intent).isPoweredSplashRequested();

        if (FeatureSwitches.getCurrent().isEnabled("onboarding_ocf_reset_locale_on_exit_enabled")) {
            localeManager.resetLocale();
        }
    }

    public void onShow() {
        // Skipped on first launch, so only a later show writes the destination back.
        if (!isFirstLaunch) {
            if (FeatureSwitches.getCurrent().isEnabled("onboarding_ocf_powered_splash_screen_fallback_enabled")) {
                // The splash opens only for a logged-out user and only once per request, because
                // the flag is then cleared.
                if (showPoweredSplash && UserIdentifier.getCurrent() == UserIdentifier.LOGGED_OUT) {
                    SignUpSplashNavigator.launchSplash(activity);
                    showPoweredSplash = false;
                }
            }

            viewDelegate.write(new ResultIntentCodec(), Preconditions2.defaultIfNull(destination, OcfResult.NONE)).setListener(buildResult());
            // Ends the redirect started in the constructor so that a later instance can redirect
            // again.
            if (shouldFinish) {
                sIsRedirecting = false;
                ActivityRecreator.track(OcfContentPresenter.class);
            }
        }

        isFirstLaunch = false;
    }

    public void saveState(Bundle outBundle) {
        // The constructor reads it back under the same key.
        outBundle.putBoolean("state_is_first_launch", isFirstLaunch);
    }
}
