/*
 * Supplies the NetworkMonitor built by GuestServiceModule from the guest gate, throwing through
 * Dagger's provides check instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NetworkMonitorFactory implements Provider3<NetworkMonitor> {
    public static NetworkMonitor provide(HydraGuestGate hydraGuestGate) {
        return Preconditions.checkNotNullFromProvides(GuestServiceModule.provideNetworkMonitor(hydraGuestGate));
    }
}
