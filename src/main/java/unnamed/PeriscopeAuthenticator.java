package unnamed;

/**
 * Signs the user in to the live-video service. Whether live video is offered to a user depends on
 * their settings: a linked live-video account, and live not turned off.
 */
public class PeriscopeAuthenticator {

    public static boolean isPeriscopeLinked(UserSettings settings) {
        return settings != null && settings.hasPeriscopeAccount;
    }

    public static boolean isPeriscopeEnabled(UserSettings settings) {
        return isPeriscopeLinked(settings) && !settings.isLiveDisabled;
    }

    public static boolean isEnabled(UserSettings settings) {
        return isPeriscopeEnabled(settings);
    }

    public static boolean isAllowed(UserSettings settings) {
        return isPeriscopeEnabled(settings);
    }
}
