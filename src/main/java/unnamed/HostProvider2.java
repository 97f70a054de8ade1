package unnamed;

public final class HostProvider2 implements qag<ItemHost> {
    public static ItemHost createHost(DataInjector dataInjector) {
        // Asks HostModule on every call, and the result goes through zss.d.
        return zss.d(HostModule.provideHost(dataInjector));
    }
}
