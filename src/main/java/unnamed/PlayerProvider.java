/*
 * Static factory that passes the injector to PlayerModule.provideItemHost and throws
 * NullPointerException on a null ItemHost.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PlayerProvider implements Provider3<ItemHost> {
    /**
     * Returns PlayerModule.provideItemHost(injector) through Preconditions.checkNotNull.
     */
    public static ItemHost providePlayer(DataInjector dropInMediaPlayerProxyInjector) {
        return Preconditions.checkNotNull(PlayerModule.provideItemHost(dropInMediaPlayerProxyInjector));
    }
}
