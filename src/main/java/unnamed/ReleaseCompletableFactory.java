package unnamed;

import dagger.internal.Preconditions;

public final class ReleaseCompletableFactory implements Provider2<ReleaseCompletable> {

    /**
     * Static entry point that wraps the provider built from the scoped presenter provider.
     */
    public static ReleaseCompletable provide(ScopedPresenterProvider input) {
        return Preconditions.checkNotNullFromProvides(ReleaseCompletableProvider.forInput(input));
    }
}
