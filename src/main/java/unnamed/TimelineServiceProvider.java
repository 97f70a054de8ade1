/*
 * Obtains the default service by passing a proxy of DefaultProvider5 to Factory.getDefault.
 */
package unnamed;

public final class TimelineServiceProvider {

    public static SearchRequestListener getService() {
        return DefaultProvider5.Factory.getDefault(ProxyFactory.createProxy(DefaultProvider5.class));
    }
}
