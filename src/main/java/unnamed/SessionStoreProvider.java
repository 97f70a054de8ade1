package unnamed;

import dagger.internal.Preconditions;

public final class SessionStoreProvider implements Provider3<PagedList<SuggestionItem>> {

    /**
     * Returns the compose source only after it has passed Preconditions.checkNotNull.
     */
    public static PagedList<SuggestionItem> createSessionStore() {
        return Preconditions.checkNotNull(DmComposeDelegates.getDmComposeSource());
    }
}
