/*
 * Provides the inbox paging footer binder, wired to the two subjects for content view intents and
 * message list events, and checked for null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import io.reactivex.subjects.PublishSubject;

public final class StoreProvider2 implements Factory<BaseItemBinder2<InboxRow.PagingFooterRow, PagingFooterBinder.ViewHolder>> {
  public static BaseItemBinder2<InboxRow.PagingFooterRow, PagingFooterBinder.ViewHolder> provide(
      PublishSubject<DmContentViewIntent> intentOut, PublishSubject<MessageListEvent> messageListListenerOut) {
    return Preconditions.checkNotNullFromProvides(DmItemBinders.pagingFooterBinder(intentOut, messageListListenerOut));
  }
}
