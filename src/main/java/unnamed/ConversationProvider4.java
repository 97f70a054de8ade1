/*
 * Supplies DmConversationParticipantMeta as a Dagger Factory binding through one static method.
 * The class keeps no fields, and the bindings' result is returned unchanged unless it is null,
 * which the Dagger check rejects with an exception.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConversationProvider4 implements Factory<DmConversationParticipantMeta> {

    /**
     * All three arguments pass straight to DmConversationBindings, and the result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DmConversationParticipantMeta provideDmConversationParticipantMeta(ConversationDataSource dataSource,
            UserIdentifier userIdentifier, CompletableAction completableAction
    ) {
        return Preconditions.checkNotNullFromProvides(DmConversationBindings.provideDmConversationParticipantMeta(dataSource, userIdentifier,
                completableAction));
    }

}
