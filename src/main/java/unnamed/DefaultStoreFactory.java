package unnamed;

public final class DefaultStoreFactory implements ProvisionFactory<ComponentBinding<?, ?>> {

    /**
     * Returns the focal awards action bar binding after ProviderUtils.checkNotNull.
     */
    public static ComponentBinding<?, ?> createDefaultStore() {
        return ProviderUtils.checkNotNull(TweetViewBindings.bindFocalAwardsActionBar());
    }
}
