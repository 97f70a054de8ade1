/*
 * Graph interface exposing a cache provider, a service registry, a controller and a completable
 * action on top of BaseHost.
 */
package unnamed;

public interface ServiceGraph extends BaseHost {
    CacheProvider2 getCacheProvider();
    ServiceRegistry getServiceRegistry();
    ServiceController getServiceController();
    CompletableAction getCompletableAction();
}
