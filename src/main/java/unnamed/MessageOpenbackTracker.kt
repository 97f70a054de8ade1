/*
 * Logs openback message lifecycle client events through the shared AbstractLogHandler instance,
 * one log call per user identifier. Single-user methods record open, impression, dismiss, expiry
 * and fallback, and the list methods record initialization and deinitialization for each
 * identifier in turn. The event names are fixed strings that differ only in their last segment.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object MessageOpenbackTracker {

    public fun logMessageOpen(userIdentifier: UserIdentifier) {
        AbstractLogHandler.instance().log(userIdentifier, ClientEventLog("notifications:openback:message::open"))
    }

    public fun logMessageImpression(userIdentifier: UserIdentifier) {
        AbstractLogHandler.instance().log(userIdentifier, ClientEventLog("notifications:openback:message::impression"))
    }

    public fun logMessageDismiss(userIdentifier: UserIdentifier) {
        AbstractLogHandler.instance().log(userIdentifier, ClientEventLog("notifications:openback:message::dismiss"))
    }

    /**
     * An empty list logs nothing, and a duplicate identifier is logged once per occurrence.
     */
    public fun logMessagesDeinitialized(userIdentifiers: List<UserIdentifier>) {
        for (identifier in userIdentifiers) {
            AbstractLogHandler.instance().log(identifier, ClientEventLog("notifications:openback:message::deinitialized"))
        }
    }

    public fun logMessagesInitialized(userIdentifiers: List<UserIdentifier>) {
        for (identifier in userIdentifiers) {
            AbstractLogHandler.instance().log(identifier, ClientEventLog("notifications:openback:message::initialized"))
        }
    }

    public fun logMessageExpired(userIdentifier: UserIdentifier) {
        AbstractLogHandler.instance().log(userIdentifier, ClientEventLog("notifications:openback:message::expired"))
    }

    public fun logMessageFallback(userIdentifier: UserIdentifier) {
        AbstractLogHandler.instance().log(userIdentifier, ClientEventLog("notifications:openback:message::fallback"))
    }
}
