package unnamed;

import dagger.internal.Preconditions;

public final class DefaultStoreFactory implements ProvisionFactory<ViewBinder7<?, ?>> {

    /**
     * Returns the focal awards action bar binding after Preconditions.checkNotNull.
     */
    public static ViewBinder7<?, ?> createDefaultStore() {
        return Preconditions.checkNotNull(TweetViewBindings.bindFocalAwardsActionBar());
    }
}
