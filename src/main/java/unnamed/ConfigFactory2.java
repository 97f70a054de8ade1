/*
 * Returns the host's ViewConfig through Defaults.orDefault, with a freshly built ViewConfig as the
 * fallback.
 */
package unnamed;

public final class ConfigFactory2
{
    public static ViewConfig create(ViewConfigHost host)
    {
        return Defaults.orDefault(host.getViewConfig(), (ViewConfig) new ViewConfig.Builder().build());
    }
}
