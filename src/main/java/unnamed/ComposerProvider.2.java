package unnamed;

public final class ComposerProvider implements ValueProvider<ViewBinder<?, ?>> {
    public static ViewBinder<?, ?> provideComposer() {
        // The bound action bar passes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(TweetViewBindings.bindMainAwardsActionBar());
    }
}
