/*
 * Immutable settings value made by a Builder and written or read by a versioned Serializer. The
 * Builder starts level at IconType2.NONE and style at Classic, and createInstance copies each
 * builder field into a final field through static getters. The Serializer writes the fields in a
 * fixed order and reads them back in the same order, skipping data that older stream versions
 * hold. equals compares all seven fields, while hashCode uses six of them.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class SearchSettings {
    public static final Serializer SERIALIZER = new Serializer();

    public final String label;

    public final ComposedKey source;

    public final SocialContext format;

    public final IconType2 level;

    public final Payload2 options;

    public final DisplayStyle style;

    public final boolean enabled;

    /**
     * Private, so the Builder is the only way to get an instance; values are copied as they stand,
     * with no null checks.
     */
    private SearchSettings(Builder builder) {
        super();
        label = Builder.getLabel(builder);
        enabled = Builder.getEnabled(builder);
        format = Builder.getFormat(builder);
        level = Builder.getLevel(builder);
        source = Builder.getSource(builder);
        style = Builder.getStyle(builder);
        options = Builder.getOptions(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        Class otherClass = other.getClass();
        // Compares the exact runtime class rather than using instanceof.
        if (SearchSettings.class != otherClass) return false;
        SearchSettings that = (SearchSettings) other;
        if (enabled != that.enabled) return false;
        if (!Objects.equals(label, that.label)) return false;
        if (!Objects.equals(format, that.format)) return false;
        if (!Objects.equals(level, that.level)) return false;
        if (!Objects.equals(source, that.source)) return false;
        if (!Objects.equals(style, that.style)) return false;
        if (!Objects.equals(options, that.options)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Leaves options out; because equals still compares options, equal objects always get
        // equal hashes.
        return ObjectUtils.hash(label, enabled, format, level, source, style);
    }

    public enum DisplayStyle {
        Classic,
        ContextEmphasis
    }

    public static final class Builder extends ObjectBuilder<SearchSettings> {
        private String label;
        private ComposedKey source;
        private DisplayStyle style;
        private IconType2 level;
        private Payload2 options;
        private SocialContext format;
        private boolean enabled;

        /**
         * Only level and style get defaults; label, source, options and format start null and
         * enabled starts false.
         */
        public Builder() {
            super();
            this.level = IconType2.NONE;
            this.style = DisplayStyle.Classic;
        }

        /**
         * These static getters let the SearchSettings constructor read the builder's private
         * fields.
         */
        static ComposedKey getSource(Builder builder) {
            return builder.source;
        }

        static DisplayStyle getStyle(Builder builder) {
            return builder.style;
        }

        static IconType2 getLevel(Builder builder) {
            return builder.level;
        }

        static Payload2 getOptions(Builder builder) {
            return builder.options;
        }

        static SocialContext getFormat(Builder builder) {
            return builder.format;
        }

        static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        static String getLabel(Builder builder) {
            return builder.label;
        }

        public Builder setLabel(String label_) {
            label = label_;
            return this;
        }

        @Override
        public SearchSettings createInstance() {
            return new SearchSettings(this);
        }

        public Builder setSource(ComposedKey source_) {
            source = source_;
            return this;
        }

        public Builder setStyle(DisplayStyle style_) {
            style = style_;
            return this;
        }

        public Builder setLevel(IconType2 level_) {
            level = level_;
            return this;
        }

        public Builder setOptions(Payload2 options_) {
            options = options_;
            return this;
        }

        public Builder setFormat(SocialContext format_) {
            format = format_;
            return this;
        }

        public Builder setEnabled(boolean enabled_) {
            enabled = enabled_;
            return this;
        }
    }

    public static class Serializer extends BuilderSerializer<SearchSettings, Builder> {
        public Serializer() {
            // A version 2 stream skips nothing in deserializeToBuilder, which matches exactly the
            // layout serializeObject writes.
            super(2);
        }

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            // Label and enabled come first, in the same order serializeObject writes them.
            builder.setLabel(input.readNotNullString()).setEnabled(input.readBoolean());
            // Older versions carry fields that are skipped here.
            if (version < 1) {
                // Version 0 streams hold an extra value after enabled. For example, version 0
                // skips both it and the string below, version 1 skips only the string, and version
                // 2 skips neither.
                ByteSerializer.skip(input);
            }

            builder.setFormat(input.readObject(SocialContext.SERIALIZER));
            if (version < 2) {
                // Versions 0 and 1 hold a string between format and level; it is read and dropped.
                input.readString();
            }

            // level comes back from its enum name through IconType2.parse, and a null style read
            // from the stream falls back to Classic.
            builder.setLevel(IconType2.parse(input.readString()))
                    .setSource(input.readObject(ComposedKey.SERIALIZER))
                    .setStyle(Preconditions2.defaultIfNull(input.readObject(DisplayTypeSerializer.forEnum(DisplayStyle.class)), DisplayStyle.Classic));
            builder.setOptions(input.readObject(Payload2.SERIALIZER));
        }

        @Override
        protected void serializeObject(Output output, SearchSettings searchSettings_) throws IOException {
            // The write order must match the read order in deserializeToBuilder; level must be
            // non-null, since name() is called on it.
            output
                    .writeString(searchSettings_.label)
                    .writeBoolean(searchSettings_.enabled)
                    .writeObject(searchSettings_.format, SocialContext.SERIALIZER)
                    .writeString(searchSettings_.level.name())
                    .writeObject(searchSettings_.source, ComposedKey.SERIALIZER)
                    .writeObject(searchSettings_.style, DisplayTypeSerializer.forEnum(DisplayStyle.class))
                    .writeObject(searchSettings_.options, Payload2.SERIALIZER);
        }
    }
}
