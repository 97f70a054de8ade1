package unnamed;

import dagger.internal.Preconditions;

public final class ItemHostProvider implements Provider3<ItemHost> {

    public static ItemHost provideItemHost(DataInjector injector) {
        // The host built from the injector goes through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ItemHostFactory.create(injector));
    }
}
