/*
 * Static provider that builds a ConversationController through ConversationModule from a data
 * source, a user id and an action, rejecting a null result through Preconditions.checkNotNull.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class ConversationProvider5 implements Provider3<ConversationController> {
   public static ConversationController provideConversation(ConversationDataSource datasource, UserIdentifier useridentifier, CompletableAction completableaction) {
      return Preconditions.checkNotNull(ConversationModule.provideConversation(datasource, useridentifier, completableaction));
   }
}
