package unnamed;

import dagger.internal.Preconditions;

public final class DraftSourceFactory implements qag<ItemSource<Draft>> {

    public static ItemSource<Draft> provide() {
        // Passes the module's draft source through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DraftModule.provideDraftSource());
    }
}
