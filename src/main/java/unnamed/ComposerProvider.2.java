package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ComposerProvider implements Provider<ViewBinder<?, ?>> {
    public static ViewBinder<?, ?> provideComposer() {
        // The bound action bar passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(TweetViewBindings.bindMainAwardsActionBar());
    }
}
