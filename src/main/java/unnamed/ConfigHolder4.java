/*
 * Holds one nudge config, built through its Builder, whose createInstance passes itself to the
 * private constructor.
 */
package unnamed;

public class ConfigHolder4 {
    public final HumanizationNudge config;

    private ConfigHolder4(Builder builder) {
        this.config = builder.config;
    }

    public static final class Builder extends unnamed.Builder<ConfigHolder4> {
        private HumanizationNudge config;

        public Builder setConfig(HumanizationNudge config) {
            this.config = config;
            return this;
        }

        @Override
        protected ConfigHolder4 createInstance() {
            return new ConfigHolder4(this);
        }
    }
}
