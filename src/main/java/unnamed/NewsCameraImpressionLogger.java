/*
 * Logs one client event per call, attributed to the stored user, with a name built from the
 * logger's current page and fixed "newscamera", "capture", empty and "impression" parts.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class NewsCameraImpressionLogger {
    private final ScribeAssociation2 eventLogger;
    private final UserIdentifier userId;

    public NewsCameraImpressionLogger(ScribeAssociation2 eventLogger, UserIdentifier userId) {
        this.eventLogger = eventLogger;
        this.userId = userId;
    }

    public void logImpression() {
        Analytics.log(new ClientEventLog(this.userId, EventName.of(this.eventLogger.getPage(), "newscamera", "capture", "", "impression")));
    }
}
