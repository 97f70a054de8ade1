/*
 * Supplies the message-row item binder from ConversationTimelines for a given user and row
 * transformer, and throws NullPointerException if none is returned.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class TimelineDataSourceProvider implements Provider3<BaseItemBinder2<InboxRow.MessageRow, TextOnlyMessageBinder.ViewHolder>> {
   public static BaseItemBinder2<InboxRow.MessageRow, TextOnlyMessageBinder.ViewHolder> create(UserIdentifier identifier, Transformer3<InboxRow.MessageRow, UnitValue> transformer) {
      return Preconditions.checkNotNull(ConversationTimelines.createDataSource(identifier, transformer));
   }
}
