package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class ConversationProvider4 implements qag<DmConversationParticipantMeta> {

    /**
     * All three arguments pass straight to DmConversationBindings, and the result goes through
     * zss.d.
     */
    public static DmConversationParticipantMeta provideDmConversationParticipantMeta(ConversationDataSource dataSource,
            UserIdentifier userIdentifier, CompletableAction completableAction
    ) {
        return zss.d(DmConversationBindings.provideDmConversationParticipantMeta(dataSource, userIdentifier,
                completableAction));
    }

}
