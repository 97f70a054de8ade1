/*
 * Event payload that carries a required ScoreEvent2 config. It is built through the nested
 * builder, which rejects a missing config in isValid, and the constructor checks for it again.
 */
package unnamed;

public final class ConfigurableContentRow extends EventBase implements EventBase.Payload {
    public final ScoreEvent2 config;

    protected ConfigurableContentRow(ConfigurableContentRowBuilder builder, int content) {
        super(builder, content);
        // Reads the config through the builder's static accessor, so a null config fails here even
        // if isValid was never called.
        this.config = Preconditions2.checkNotNull(ConfigurableContentRowBuilder.getConfig(builder));
    }

    public static final class ConfigurableContentRowBuilder extends EventBase.Builder<ConfigurableContentRow, ConfigurableContentRowBuilder> {
        private ScoreEvent2 config;

        static ScoreEvent2 getConfig(ConfigurableContentRowBuilder builder) {
            return builder.config;
        }

        @Override
        protected ConfigurableContentRow createInstance() {
            // Passes the fixed content value 37 to EventBase.
            return new ConfigurableContentRow(this, 37);
        }

        @Override
        public boolean isValid() {
            return super.isValid() && this.config != null;
        }

        public ConfigurableContentRowBuilder setConfig(ScoreEvent2 config) {
            this.config = config;
            return this;
        }
    }
}
