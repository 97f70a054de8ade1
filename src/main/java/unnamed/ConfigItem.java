/*
 * Immutable configuration record built from its nested builder and persisted by a builder-based
 * serializer at format version 1. The builder's isValidBase demands a nonzero version, a label and
 * a color, and the constructor again rejects a null label or color through
 * ObjectUtils.checkNotNull. The serializer reads fields into a fresh builder, and for data written
 * at format version 0 it reads the state as a plain string and wraps it.
 */
package unnamed;

import java.io.IOException;

public class ConfigItem {
    /**
     * Writes and reads version, label, url, color, name, settings, description and state in that
     * order.
     */
    public static final Serializer2<ConfigItem> SERIALIZER = new ConfigItemSerializer();
    private final String url;
    private final int version;
    private final String label;
    private final SocialContext settings;
    private final Payload2 color;
    private final String name;
    private final String description;
    private final AvatarType state;

    /**
     * Copies each field out of the builder, so later setter calls on the builder do not change
     * this item.
     */
    public ConfigItem(ConfigItemBuilder builder) {
        version = ConfigItemBuilder.getVersion(builder);
        label = ObjectUtils.checkNotNull(ConfigItemBuilder.getLabel(builder));
        url = ConfigItemBuilder.getUrl(builder);
        color = ObjectUtils.checkNotNull(ConfigItemBuilder.getColor(builder));
        name = ConfigItemBuilder.getName(builder);
        settings = ConfigItemBuilder.getSettings(builder);
        description = ConfigItemBuilder.getDescription(builder);
        state = ConfigItemBuilder.getState(builder);
    }

    /**
     * Package-level static accessors let the serializer read the private fields; the public
     * getters below return the same values.
     */
    static String getUrl(ConfigItem privacy) {
        return privacy.url;
    }

    static String getName(ConfigItem privacy) {
        return privacy.name;
    }

    static int getVersion(ConfigItem privacy) {
        return privacy.version;
    }

    static AvatarType getState(ConfigItem privacy) {
        return privacy.state;
    }

    static String getDescription(ConfigItem privacy) {
        return privacy.description;
    }

    static String getLabel(ConfigItem privacy) {
        return privacy.label;
    }

    static SocialContext getSettings(ConfigItem privacy) {
        return privacy.settings;
    }

    static Payload2 getColor(ConfigItem privacy) {
        return privacy.color;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public AvatarType getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public SocialContext getSettings() {
        return settings;
    }

    public Payload2 getColor() {
        return color;
    }

    private static class ConfigItemSerializer extends BuilderSerializer<ConfigItem, ConfigItemBuilder> {

        ConfigItemSerializer() {
            // The 1 passed here is the serializer's format version; deserialize treats data below
            // 1 as the older layout. It is separate from the item's own version field.
            super(1);
        }

        @Override
        protected ConfigItemBuilder newBuilder() {
            return new ConfigItemBuilder();
        }

        @Override
        protected void deserialize(Input input, ConfigItemBuilder async, int version) throws IOException, ClassNotFoundException {
            // Reads by position, mirroring serialize; in version 0 data the state string sits
            // between name and settings, so it must be read at that point.
            async
                    .setVersion(input.readInt())
                    .setLabel(input.readOptionalString())
                    .setUrl(input.readString())
                    .setColor(input.readObject(Payload2.SERIALIZER))
                    .setName(input.readString());

            // Version 0 stored the state as a plain string
            String state = version < 1 ? input.readString() : null;
            // Old data gets an AvatarType built from the string with Size3.ZERO; newer data reads
            // a full AvatarType object.
            async.setSettings(input.readObject(SocialContext.SERIALIZER))
                    .setDescription(input.readString())
                    .setState(version < 1 ? new AvatarType(state, Size3.ZERO) : input.readObject(AvatarType.SERIALIZER));
        }

        /**
         * Always writes the newer layout, with state as an object at the end, so anything written
         * here is read back through the version 1 path.
         */
        @Override
        protected void serialize(Output output, ConfigItem async) throws IOException {
            output.writeInt(getVersion(async));
            output.writeString(getLabel(async));
            output.writeString(getUrl(async));
            output.writeObject(getColor(async), Payload2.SERIALIZER);
            output.writeString(ConfigItem.getName(async));
            output.writeObject(getSettings(async), SocialContext.SERIALIZER);
            output.writeString(getDescription(async));
            output.writeObject(getState(async), AvatarType.SERIALIZER);
        }
    }

    public static final class ConfigItemBuilder extends Builder<ConfigItem> {

        private String url;
        /**
         * Defaults to 0, which isValidBase rejects, so setVersion must be called with a nonzero
         * value.
         */
        private int version = 0;
        private String label;
        private SocialContext settings;
        private Payload2 color;
        private String name;
        private String description;
        private AvatarType state;


        static String getUrl(ConfigItemBuilder privacyBuilder) {
            return privacyBuilder.url;
        }

        static String getName(ConfigItemBuilder privacyBuilder) {
            return privacyBuilder.name;
        }

        static int getVersion(ConfigItemBuilder privacyBuilder) {
            return privacyBuilder.version;
        }

        static AvatarType getState(ConfigItemBuilder privacyBuilder) {
            return privacyBuilder.state;
        }

        static String getDescription(ConfigItemBuilder privacyBuilder) {
            return privacyBuilder.description;
        }

        static String getLabel(ConfigItemBuilder privacyBuilder) {
            return privacyBuilder.label;
        }

        static SocialContext getSettings(ConfigItemBuilder privacyBuilder) {
            return privacyBuilder.settings;
        }

        static Payload2 getColor(ConfigItemBuilder privacyBuilder) {
            return privacyBuilder.color;
        }

        /**
         * Setters return this so calls chain, as deserialize does.
         */
        public ConfigItemBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ConfigItemBuilder setSettings(SocialContext settings) {
            this.settings = settings;
            return this;
        }

        public ConfigItemBuilder setColor(Payload2 color) {
            this.color = color;
            return this;
        }

        /**
         * Example: setVersion(2) and setLabel("a") with no color fails; adding a color passes this
         * check, and the base class checks still apply.
         */
        @Override
        public boolean isValidBase() {
            return version != 0 && label != null && color != null && super.isValidBase();
        }

        /**
         * Builds the item from this builder's current fields through the ConfigItem constructor.
         */
        @Override
        protected ConfigItem createInstance() {
            return new ConfigItem(this);
        }

        public ConfigItemBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ConfigItemBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ConfigItemBuilder setVersion(int version) {
            this.version = version;
            return this;
        }

        public ConfigItemBuilder setState(AvatarType state) {
            this.state = state;
            return this;
        }

        public ConfigItemBuilder setDescription(String description) {
            this.description = description;
            return this;
        }
    }
}
