/*
 * Logs notification-timeline sync events. createEvent builds a ScribeAssociation2 with component
 * 6, action "connect" and a detail naming the timeline. logSync turns that into a ClientEventLog
 * whose name includes "sync" and a result, then logs it for a user through the shared
 * AbstractLogHandler.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class NotificationTimelineLogger {

    public static ScribeAssociation2 createEvent(int type) {
        return new ScribeAssociation2()
                .setComponent(6)
                .setAction("connect")
                .setDetail(getTimelineType(type));
    }

    public static String getTimelineType(int type) {
        switch (type) {
            case 7:
                return "all";
            case 8:
                return "mentions";
            case 9:
                return "verified";
        }
        // Types other than 7, 8 and 9 throw in debug mode and otherwise fall back to a generic
        // detail; for example, type 8 gives "mentions".
        if (Assertions.isDebug()) {
            throw new RuntimeException("Unrecognized notifications timeline type: " + type);
        }
        return "unknown-notification-timeline";
    }

    private static void logSync(UserIdentifier owner, int timelineType, String part2) {
        String dollar = ClientEventLog.buildName(createEvent(timelineType), "", "sync", part2);
        ClientEventLog clientEventLog = new ClientEventLog(dollar);
        AbstractLogHandler.getInstance().log(owner, clientEventLog);
    }

    public void logFailure(UserIdentifier userIdentifier, int i) {
        logSync(userIdentifier, i, "fail");
    }

    public void logStarted(UserIdentifier userIdentifier, int i) {
        logSync(userIdentifier, i, "started");
    }

    public void logSuccess(UserIdentifier userIdentifier, int i) {
        logSync(userIdentifier, i, "success");
    }
}
