/*
 * Holds one immutable media settings record (an enabled flag, width, height, duration in
 * milliseconds and a source) made by the nested Builder. The builder keeps each property in a
 * boxed or nullable field, so build() can name every property never set in a single
 * IllegalStateException. equals accepts any MediaSettings and reads its getters, and hashCode
 * hashes the same five fields, so equal values hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * The value class of {@link MediaSettings} that its {@code newBuilder()} builds: every property must
 * be set before {@code build()}, and two values are equal when all their properties are.
 */
final class MediaSettingsValue extends MediaSettings {
    private final boolean enabled;
    private final int width;
    private final int height;
    private final long durationMs;
    private final SettingsSource source;

    private MediaSettingsValue(boolean enabled, int width, int height, long durationMs, SettingsSource source) {
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getDurationMs() {
        return durationMs;
    }

    @Override
    public SettingsSource getSource() {
        return source;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaSettings)) {
            return false;
        }
        MediaSettings that = (MediaSettings) o;
        // Primitives compare with ==; source uses equals and cannot be null on this side, as its
        // setter rejects null and build() refuses it unset.
        return enabled == that.isEnabled() && width == that.getWidth() && height == that.getHeight()
                && durationMs == that.getDurationMs() && source.equals(that.getSource());
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives, so two values equal by the comparison above get the
        // same hash.
        return Objects.hash(enabled, width, height, durationMs, source);
    }

    @Override
    public String toString() {
        return "MediaSettings{enabled=" + enabled + ", width=" + width + ", height=" + height
                + ", durationMs=" + durationMs + ", source=" + source + "}";
    }

    static final class Builder extends MediaSettings.Builder {
        /**
         * Boolean rather than boolean so that null means unset, while setEnabled(false) counts as
         * set and passes build().
         */
        private Boolean enabled;
        private Integer width;
        private Integer height;
        /**
         * Long for the same reason: a duration set to 0 must still pass build(), and only a field
         * never set is null.
         */
        private Long durationMs;
        private SettingsSource source;

        @Override
        public MediaSettings.Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public MediaSettings.Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public MediaSettings.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Override
        public MediaSettings.Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        @Override
        public MediaSettings.Builder setSource(SettingsSource source) {
            this.source = Objects.requireNonNull(source, "Null source");
            return this;
        }

        @Override
        public MediaSettings build() {
            // For example, calling only setEnabled(true) and setSource(...) leaves missing as "
            // width height durationMs", so the message is "Missing required properties: width
            // height durationMs".
            String missing = "";
            if (enabled == null) {
                missing += " enabled";
            }
            if (width == null) {
                missing += " width";
            }
            if (height == null) {
                missing += " height";
            }
            if (durationMs == null) {
                missing += " durationMs";
            }
            if (source == null) {
                missing += " source";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Every boxed field was checked for null above, so unboxing into the constructor
            // cannot throw.
            return new MediaSettingsValue(enabled, width, height, durationMs, source);
        }
    }
}
