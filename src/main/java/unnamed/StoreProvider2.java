package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StoreProvider2 implements Factory<BaseItemBinder2<InboxRow.PagingFooterRow, PagingFooterBinder.ViewHolder>> {
  public static BaseItemBinder2<InboxRow.PagingFooterRow, PagingFooterBinder.ViewHolder> provide(
      pst<DmContentViewIntent> intentOut, pst<MessageListEvent> messageListListenerOut) {
    // Paging footer binder wired to the given intent and message-list outputs.
    return Preconditions.checkNotNullFromProvides(DmItemBinders.pagingFooterBinder(intentOut, messageListListenerOut));
  }
}
