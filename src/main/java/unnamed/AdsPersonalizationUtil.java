package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

/**
 * Helpers for the ads personalization opt-out.
 */
public final class AdsPersonalizationUtil {

    /**
     * True when the settings are opted out, or in the EU region when the debug_is_eu_flag switch
     * is on (default false).
     */
    public static boolean shouldOptOutAds(UserSettings settings) {
        return settings.isOptedOut() || isEuDebugFlagEnabled();
    }

    private static boolean isEuDebugFlagEnabled() {
        return ConfigProvider7.getInstance().isEuRegion()
                && FeatureSwitches.getInstance().getBoolean("debug_is_eu_flag", false);
    }

    /**
     * Checks whether the user has opted out from ads personalization
     */
    public static boolean isOptedOutOfPersonalization() {
        // A missing state counts as not opted out.
        OptOutState currentState = OptOutStore.current();
        return currentState != null && currentState.isOptedOut();
    }

    private static UserSettings.Builder optOutOfAds(UserSettings.Builder userSettingsBuilder) {
        return userSettingsBuilder.setAdsPersonalization(false);
    }

    public static void applyAdsOptOut(Context context, Session session, OptOutState optOutState) {
        UserIdentifier userId = session.getUserIdentifier();

        // Acts only when all four hold, so nothing is written, logged or sent once prefs show
        // personalization off. Prefs change first, then the event, then the opt-out request.
        if (optOutState != null
                && optOutState.isOptedOut() // User has opted out of personalization and ...
                && userId.isDefined() // the current user is defined and ...
                && session.getPrefs().personalizationEnabled) { // User's settings reflect opted in state
            // Update user's settings
            session.mapPrefs(AdsPersonalizationUtil::optOutOfAds);

            // Log client event
            AbstractLogHandler.getInstance().log(userId, new ClientEventLog()
                    .setEventName("settings_personalization::toggle:ads_personalization:opt_out"));

            // Send the user's new ads setting
            RequestDispatcher.getInstance()
                    .enqueue(AdsOptOutRequest.forSession(context, session)
                            .setOptedIn(false)
                            .build());
        }
    }
}
