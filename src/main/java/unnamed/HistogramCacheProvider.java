/*
 * Returns the notification histogram cache from the bindings, called on an object made by
 * ProxyFactory.createProxy.
 */
package unnamed;

public final class HistogramCacheProvider {

    public static Cache2<Long, HistogramEntry> provide() {
        return NotificationHistogramProvider.bindings.createNotificationsHistogram(ProxyFactory.createProxy(NotificationHistogramProvider.class));
    }
}
