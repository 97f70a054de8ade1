package unnamed;

public final class DefaultStoreFactory implements ProvisionFactory<ViewBinder7<?, ?>> {

    /**
     * Returns the focal awards action bar binding after ProviderUtils.checkNotNull.
     */
    public static ViewBinder7<?, ?> createDefaultStore() {
        return ProviderUtils.checkNotNull(TweetViewBindings.bindFocalAwardsActionBar());
    }
}
