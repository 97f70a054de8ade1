package unnamed;

public final class EmptyStateProvider implements ProviderFactory<AuthSettingsHolder> {
    /**
     * Gets the holder from createReactionEntryDelegate and returns it through checkNotNull.
     */
    public static AuthSettingsHolder create() {
        return ProviderUtils3.checkNotNull(TweetReactionTimelineFactory.createReactionEntryDelegate());
    }
}
