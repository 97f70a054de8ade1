/*
 * Pairs a string key with a ConfigValue in final fields; neither is null-checked.
 */
package unnamed;

public class KeyedConfig {
    public final String key;
    public final ConfigValue config;

    public KeyedConfig(String key, ConfigValue config) {
        this.key = key;
        this.config = config;
    }
}
