/*
 * Collects an options object, a nullable Boolean flag and a policy through chained setters, then
 * passes itself to ProtoConfig. The static getters give package code read access to the private
 * fields.
 */
package unnamed;

public final class ConfigBuilder3 {
    private ConfigOptions config;
    private Boolean enabled;
    private ConfigPolicy policy;

    static ConfigOptions getConfig(ConfigBuilder3 builder) {
        return builder.config;
    }

    static Boolean getEnabled(ConfigBuilder3 builder) {
        return builder.enabled;
    }

    static ConfigPolicy getPolicy(ConfigBuilder3 builder) {
        return builder.policy;
    }

    public final ConfigBuilder3 setConfig(ConfigOptions config) {
        this.config = config;
        return this;
    }

    public final ConfigBuilder3 setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ConfigBuilder3 setPolicy(ConfigPolicy policy) {
        this.policy = policy;
        return this;
    }

    public final ProtoConfig build() {
        // Every field may still be null here, because build performs no checks and hands over the
        // builder itself rather than its values.
        return new ProtoConfig(this, null);
    }
}
