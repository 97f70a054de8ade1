/*
 * Supplies the inbox view model that DMInboxGraphFactory builds for a DM inbox fragment; a null
 * result is rejected.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObservableProviderFactory3
    implements Provider3<LazyValue<ConversationModels>> {
  public static LazyValue<ConversationModels> create(DmInboxFragment dmInboxFragment) {
    return Preconditions.checkNotNull(DMInboxGraphFactory.provideInboxViewModel(dmInboxFragment));
  }
}
