package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HostProvider2 implements Factory<ItemHost> {
    public static ItemHost createHost(DataInjector dataInjector) {
        // Asks HostModule on every call, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(HostModule.provideHost(dataInjector));
    }
}
