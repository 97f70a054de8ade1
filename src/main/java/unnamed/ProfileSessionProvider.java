package unnamed;

import dagger.internal.Preconditions;

public final class ProfileSessionProvider implements
        Provider3<FeedArgs> {
    public static FeedArgs provide(
            IntentArgs2 intentArgs) {
        // The created args are returned only after passing Preconditions.checkNotNull.
        return Preconditions.checkNotNull(FeedArgsFactory.create(intentArgs));
    }
}
