package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * A dependency injected provider for the {@link ItemHost} to be bound.
 */
public final class ItemHostFactory implements Factory<ItemHost> {

    public static ItemHost provide(DataInjector container) {
        // Builds the host from container and passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(container));
    }
}
