package unnamed;

public final class ProfileSessionProvider implements
        Provider3<FeedArgs> {
    public static FeedArgs provide(
            IntentArgs2 intentArgs) {
        // The created args are returned only after passing ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(FeedArgsFactory.create(intentArgs));
    }
}
