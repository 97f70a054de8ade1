/*
 * Supplies the paged list of inbox conversation items from RequestInboxViewProviders, and throws
 * if that call yields null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ListProvider implements Provider3<PagedList<InboxModels.ConversationItem>> {
	public static PagedList<InboxModels.ConversationItem> provide() {
		return Preconditions.<PagedList<InboxModels.ConversationItem>>checkNotNull(RequestInboxViewProviders.provideRequestInboxSubject());
	}
}
