/*
 * Supplies the Graph from DefaultSettingsProvider.get, passed through checkNotNullFromProvides.
 */
package unnamed;

public final class SystemInfoProvider implements Provider<Graph> {

    public static Graph provide() { return ProviderPreconditions.checkNotNullFromProvides(DefaultSettingsProvider.get()); }
}
