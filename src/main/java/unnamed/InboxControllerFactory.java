/*
 * Static provider for the DM inbox controller that adds nothing beyond the null check. Its
 * argument list must keep the same order as createDMInboxController's parameters.
 */
package unnamed;

import com.twitter.app.dm.inbox.DMInboxController;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class InboxControllerFactory implements Provider3<DMInboxController> {

    /**
     * Forwards every argument unchanged to DMInboxGraphFactory.createDMInboxController and returns
     * its result through Preconditions.checkNotNull.
     */
    public static DMInboxController provide(FilterStateArgs args, ComponentHolder objectGraph, UserIdentifier userIdentifier, boolean enabled, InboxConfig inboxConfig, DmDatabaseWriter databaseWriter, Session session, RequestFactory requestFactory, ConversationPinner conversationPinner, CompletableAction action) {
        return Preconditions.checkNotNull(DMInboxGraphFactory.createDMInboxController(args, objectGraph, userIdentifier, enabled, inboxConfig, databaseWriter, session, requestFactory, conversationPinner, action));
    }
}
