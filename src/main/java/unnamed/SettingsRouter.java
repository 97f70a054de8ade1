/*
 * Static lookups that pass a ProxyFactory proxy of SettingsHost to SettingsHost.DEFAULTS,
 * returning the settings activity target or a settings route.
 */
package unnamed;

public final class SettingsRouter {
    public static SettingsActivityTarget getSettingsActivityClass() {
        return SettingsHost.DEFAULTS.getActivityTarget(ProxyFactory.createProxy(SettingsHost.class));
    }

    public static SettingsRoute getSettingsRoute() {
        return SettingsHost.DEFAULTS.createRoute(ProxyFactory.createProxy(SettingsHost.class));
    }
}
