package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Logs clicks on the trends search menu items.
 */
public class TrendsplusMenuLogger {

    private final ClientEventBuilder clientLogger;

    TrendsplusMenuLogger(ClientEventBuilder clientLogger) {
        this.clientLogger = clientLogger;
    }

    /**
     * Each call creates a new logger bound to the given user.
     */
    public static TrendsplusMenuLogger forUser(UserIdentifier userIdentifier) {
        return new TrendsplusMenuLogger(new ClientEventBuilder(userIdentifier));
    }

    /**
     * Log the change location menu item click
     */
    public void logChangeLocation() {
        // Both menu events share the trendsplus/search/menu prefix and differ only in the element
        // name.
        Analytics.log(clientLogger.createEvent("trendsplus", "search", "menu", "change_location", "click"));
    }

    /**
     * Log the get tailored trends menu item click
     */
    public void logGetTailoredTrends() {
        Analytics.log(clientLogger.createEvent("trendsplus", "search", "menu", "get_tailored_trends", "click"));
    }
}
