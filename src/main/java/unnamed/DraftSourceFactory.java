/*
 * Static Dagger provider for DraftModule's draft source; checkNotNullFromProvides makes a null
 * result throw.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DraftSourceFactory implements Factory<ItemSource<Draft>> {

    public static ItemSource<Draft> provide() {
        // Passes the module's draft source through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DraftModule.provideDraftSource());
    }
}
