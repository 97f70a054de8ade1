/*
 * Builds a client event log for a tweet and hands it to Analytics. buildEvent fills in the tweet
 * details and an optional event name. It then adds the namespace, the association and the item.
 * logImpression only builds the event and logs it.
 */
package unnamed;

import android.content.Context;

/**
 * Creates and logs scribe events for a tweet.
 */
public class ImpressionLogger {

    private final Context context;
    private final ScribeAssociation2 scribeLogger;

    private ImpressionLogger(
            final Context context,
            final ScribeAssociation2 scribeLogger) {
        this.context = context;
        this.scribeLogger = scribeLogger;
    }

    public static ImpressionLogger create(
            final Context context,
            final ScribeAssociation2 scribeLogger) {
        // Only the application context is stored, so a long-lived logger never holds on to the
        // caller's Activity.
        return new ImpressionLogger(context.getApplicationContext(), scribeLogger);
    }

    private ClientEventLog buildEvent(
            final String component,
            final String element,
            final Tweet2 tweet,
            final ScribeItem item,
            final EventName eventName) {
        final ClientEventLog logBuilder = new ClientEventLog();
        ClientEventLogHelper.addTweetDetails(logBuilder, context, tweet, getContextType(tweet));
        // A null event name leaves the builder's own event name in place.
        if (eventName != null) {
            logBuilder.setEventName(eventName);
        }
        return logBuilder
                .setNamespace(ClientEventLog.buildNamespace(scribeLogger, Tweet2.getScribeDetails(tweet), component, element))
                .setAssociation(scribeLogger)
                .addItem(item);
    }

    private static String getContextType(final Tweet2 tweet) {
        // A tweet that is both focal and ancestor is reported as focal. A tweet that is neither
        // gets a null context type.
        if (tweet.isFocal()) {
            return "focal";
        } else if (tweet.isAncestor()) {
            return "ancestor";
        }
        return null;
    }

    public void logImpression(
            final String section,
            final String component,
            final Tweet2 tweet,
            final ScribeItem item,
            final EventName eventName) {
        // The section argument becomes buildEvent's component, and the component argument becomes
        // its element in the namespace.
        Analytics.log(buildEvent(section, component, tweet, item, eventName));
    }
}
