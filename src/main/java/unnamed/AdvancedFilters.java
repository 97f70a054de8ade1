/*
 * Keeps two search filter toggles as an immutable value that is made only through its Builder,
 * either fresh with both toggles off or copied from existing filters and then changed. SERIALIZER
 * carries the value through intents by writing the tracking flag and then the location flag as two
 * booleans, and it reads them back in that same order. equals and hashCode both compare the two
 * flags, so any two filters with the same toggles are interchangeable.
 */
package unnamed;

import java.io.IOException;

/**
 * The search's advanced filters that the location dialog edits: whether tracking (the primary
 * toggle) and location (the secondary toggle) are on. Passed in intents under
 * "extra_advanced_filters" with SERIALIZER.
 */
public final class AdvancedFilters {
    /**
     * Built from an empty Builder, so both toggles are false.
     */
    public static final AdvancedFilters DEFAULT = new Builder().build();
    public static final Serializer2<AdvancedFilters> SERIALIZER = new FiltersSerializer();

    private final boolean trackingEnabled;
    private final boolean locationEnabled;

    private AdvancedFilters(Builder builder) {
        this.trackingEnabled = builder.trackingEnabled;
        this.locationEnabled = builder.locationEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (!(obj instanceof AdvancedFilters)) {
            return false;
        }
        AdvancedFilters other = (AdvancedFilters) obj;
        return trackingEnabled == other.trackingEnabled && locationEnabled == other.locationEnabled;
    }

    @Override
    public int hashCode() {
        // Each flag gets its own weight, so the four states hash to 0 through 3 with no
        // collisions; for example, tracking on and location off gives 2 + 0 = 2.
        return (trackingEnabled ? 2 : 0) + (locationEnabled ? 1 : 0);
    }

    public static final class Builder {
        private boolean trackingEnabled;
        private boolean locationEnabled;

        public Builder() {
        }

        /**
         * Copies both flags so that a caller can change one toggle and keep the other.
         */
        public Builder(AdvancedFilters filters) {
            this.trackingEnabled = filters.trackingEnabled;
            this.locationEnabled = filters.locationEnabled;
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return this;
        }

        public Builder setLocationEnabled(boolean locationEnabled) {
            this.locationEnabled = locationEnabled;
            return this;
        }

        public AdvancedFilters build() {
            return new AdvancedFilters(this);
        }
    }

    private static final class FiltersSerializer extends ObjectSerializer2<AdvancedFilters> {
        @Override
        protected AdvancedFilters deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // The reads must stay in the order that serialize writes. If they were swapped, each
            // stored tracking flag would come back as the location flag. The version argument is
            // ignored.
            return new Builder()
                    .setTrackingEnabled(input.readBoolean())
                    .setLocationEnabled(input.readBoolean())
                    .build();
        }

        @Override
        protected void serialize(Output output, AdvancedFilters filters) throws IOException {
            output.writeBoolean(filters.trackingEnabled).writeBoolean(filters.locationEnabled);
        }
    }
}
