package unnamed;

import com.twitter.database.hydrator.HydrationRegistry;

public final class RegistrarProvider6 {

    /**
     * Creates a hydration registrar by passing a ProxyFactory proxy of HydrationRegistrarHost to
     * its companion's createRegistrar.
     */
    public static HydrationRegistry.Registrar provideRegistrar() {
        return HydrationRegistrarHost.Companion.createRegistrar(ProxyFactory.createProxy(HydrationRegistrarHost.class));
    }
}
