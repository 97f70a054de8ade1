package unnamed;

import javax.inject.Provider;

public final class ComposerProvider implements Provider<ViewBinder<?, ?>> {
    public static ViewBinder<?, ?> provideComposer() {
        // The bound action bar passes through ProviderUtils.checkNotNull before it is returned.
        return ProviderUtils.checkNotNull(TweetViewBindings.bindMainAwardsActionBar());
    }
}
