package unnamed;

import dagger.internal.Preconditions;

public final class HostProvider2 implements qag<ItemHost> {
    public static ItemHost createHost(DataInjector dataInjector) {
        // Asks HostModule on every call, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(HostModule.provideHost(dataInjector));
    }
}
