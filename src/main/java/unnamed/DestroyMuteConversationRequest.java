/*
 * Request that undoes a conversation mute. It passes false to the shared base request, tags
 * analytics with a destroy event namespace, and targets the destroy path under
 * mutes/conversations.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class DestroyMuteConversationRequest extends MuteConversationRequestBase {

    private static final EventNamespace destroyEvent =
            EventNamespaces.of("app", "example_service", "mute_convo", "destroy");

    public DestroyMuteConversationRequest(Context context, UserIdentifier owner, long conversationId, long conversationIdHash) {
        // Defaults the database to the per-user helper for the owner, so callers normally need
        // only the ids.
        this(context, owner, conversationId, conversationIdHash,
                DatabaseHelper2.forUser(owner));
    }

    public DestroyMuteConversationRequest(Context context, UserIdentifier owner, long conversationId, long conversationIdHash, DatabaseHelper2 database) {
        super(context, owner, conversationId, conversationIdHash, false, database);
        // Runs after the base constructor so the destroy namespace replaces whatever the base set.
        getEventTracker().setNamespace(destroyEvent);
    }

    @Override
    protected String getPath() {
        return "/1.1/mutes/conversations/destroy.json";
    }
}
