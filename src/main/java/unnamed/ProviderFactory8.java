package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory8 implements qag<ContentViewProvider> {
    public static ContentViewProvider create(ViewHostFactory viewHostFactory) {
        // Returns ContentViewModule's provider for the given factory, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ContentViewModule.provideContentViewProvider(viewHostFactory));
    }
}
