package unnamed;

import dagger.internal.Preconditions;

public final class ProfileFactory implements Provider3<ItemHost> {
    public static ItemHost create(DataInjector dataInjector) {
        // The ItemHost is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(ItemHostModule.provideItemHost(dataInjector));
    }
}
