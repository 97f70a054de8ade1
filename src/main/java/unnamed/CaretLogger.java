/*
 * Builds client analytics events for a tweet's caret menu and for tweet clicks, and sends each one
 * to Analytics.log. The two shorter caret methods pass null for the scribe item and then for the
 * parent event name, so every caret event takes the path through logCaretEventWithItem.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class CaretLogger {
    public static void logCaretEvent(Tweet tweetState, ScribeAssociation association, String action) {
        logCaretEventWithExtras(tweetState, association, action, null);
    }

    public static void logCaretEventWithExtras(Tweet tweetState, ScribeAssociation association, String action, ScribeItem scribeItem) {
        logCaretEventWithItem(tweetState, association, action, scribeItem, null);
    }

    public static void logCaretEventWithItem(Tweet tweetState, ScribeAssociation association, String action, ScribeItem scribeItem, EventName eventNamespace) {
        // A null association gives the page part "unknown" instead of failing.
        String client = association == null ? "unknown" : association.getPage();
        // The event name has five parts: the page, an empty section, the tweet's scribe component,
        // "caret" and the action, so "delete" on a home page becomes home, empty, component,
        // caret, delete.
        EventName eventName = EventName.of(client, "", tweetState.getScribeComponent(), "caret", action);
        ClientEventLogBuilder item = (ClientEventLog) new ClientEventLog().setEventName(eventName).addItem(scribeItem);
        if (eventNamespace != null) {
            item.setParentEventName(eventNamespace);
        }
        Analytics.log(item);
    }

    public static void logTweetClick(Tweet tweetState, String action, UserIdentifier accountToLog, Context ctx) {
        ClientEventLog log = new ClientEventLog(accountToLog).setEventName(EventName.of("tweet", "", "tweet", action, "click"));
        ProfileLogHelper.addTweetDetails(log, ctx, tweetState, null);
        Analytics.log(log);
    }
}
