package unnamed;

public final class SessionStoreProvider implements Provider3<PagedList<SuggestionItem>> {

    /**
     * Returns the compose source only after it has passed ProviderUtils3.checkNotNull.
     */
    public static PagedList<SuggestionItem> createSessionStore() {
        return ProviderUtils3.checkNotNull(DmComposeDelegates.getDmComposeSource());
    }
}
