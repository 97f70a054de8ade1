/*
 * Exposes ConfigDefaults2.createDefaultConfig() as the public source of the default Graph.
 */
package unnamed;

public final class DefaultSettingsProvider {
    public static Graph provide() {
        return ConfigDefaults2.createDefaultConfig();
    }
}
