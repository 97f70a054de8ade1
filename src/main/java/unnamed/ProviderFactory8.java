package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProviderFactory8 implements Factory<ContentViewProvider> {
    public static ContentViewProvider create(ViewHostFactory viewHostFactory) {
        // Returns ContentViewModule's provider for the given factory, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ContentViewModule.provideContentViewProvider(viewHostFactory));
    }
}
