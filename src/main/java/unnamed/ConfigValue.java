/*
 * Holds one optional ConfigPayload as a message built through ConfigValueBuilder and encoded by
 * MessageEncoder.
 */
package unnamed;

public final class  ConfigValue {
    public static final class ConfigValueBuilder {
        ConfigValueBuilder() {
        }

        /**
         * Stays null unless setValue is called, so build() alone yields an instance without a
         * payload.
         */
        private ConfigPayload value = null;

        public ConfigValue build() {
            return new ConfigValue(value);
        }

        public ConfigValueBuilder setValue(ConfigPayload value) {
            this.value = value;
            return this;
        }
    }

    public static ConfigValueBuilder builder() {
      return new ConfigValueBuilder();
    }

    private static final ConfigValue EMPTY = new ConfigValueBuilder().build();

    ConfigValue(ConfigPayload value) {
        super();
        this.value = value;
    }

    private final ConfigPayload value;

    /**
     * Tag 1 is the field number this getter maps to when encoding.
     */
    @ProtoField(tag = 1)
    public ConfigPayload getValue() {
        return this.value;
    }

    public byte[] toByteArray() {
        return MessageEncoder.encode(this);
    }
}
