/*
 * Passes dataSource, prefetcher and viewLifecycle to
 * TimelineDataSourceFactory.DefaultImpl.createDataSource, with a proxy of
 * TimelineDataSourceFactory first, and returns the result.
 */
package unnamed;

public final class ScopedPluginFactory {
    public static DataSource<Request3<?, ?>, Request3<?, ?>> applyScopedPlugin(
        DataSource<Request3<?, ?>, Request3<?,?>> dataSource,
        HomeTimelinePrefetcher prefetcher,
        ViewLifecycle2 viewLifecycle
    ) {
        return TimelineDataSourceFactory.DefaultImpl.createDataSource(ProxyFactory.createProxy(TimelineDataSourceFactory.class), dataSource, prefetcher, viewLifecycle);
    }
}
