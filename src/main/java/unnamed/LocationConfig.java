/*
 * Immutable location-request settings assembled through a Builder. The builder's setters record
 * values, createInstance hands the builder to the private constructor, and the constructor copies
 * each value through the builder's static accessors into final fields. Priority defaults to
 * BALANCED_POWER and the numeric settings default to zero, except maxUpdates, which always ends up
 * at least 1 whether or not it was set.
 */
package unnamed;

public class LocationConfig {

    public final LocationPriority priority;
    public final float minDisplacement;
    public final long intervalMillis;
    public final long fastestIntervalMillis;
    public final int maxUpdates;

    /**
     * Private, so instances come only from Builder.createInstance, which passes the builder
     * itself.
     */
    private LocationConfig(Builder builder) {
        priority = Builder.getPriority(builder);
        minDisplacement = Builder.getDisplacement(builder);
        intervalMillis = Builder.getInterval(builder);
        fastestIntervalMillis = Builder.getFastestInterval(builder);
        // Clamps again because the builder's field starts at 0 and stays there if maxUpdates() is
        // never called. An untouched builder gives max(1, 0) = 1.
        maxUpdates = Math.max(1, Builder.getMaxUpdates(builder));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder extends ObjectBuilder<LocationConfig> {

        private LocationPriority priority = LocationPriority.BALANCED_POWER;
        private float displacement;
        private long interval;
        private long fastestInterval;
        private int maxUpdates;

        static float getDisplacement(Builder builder) {
            return builder.displacement;
        }

        static long getFastestInterval(Builder builder) {
            return builder.fastestInterval;
        }

        static long getInterval(Builder builder) {
            return builder.interval;
        }

        static int getMaxUpdates(Builder builder) {
            return builder.maxUpdates;
        }

        static LocationPriority getPriority(Builder builder) {
            return builder.priority;
        }

        @Override
        protected LocationConfig createInstance() {
            return new LocationConfig(this);
        }

        /**
         * Sets the priority of the request. The default is {@link LocationPriority#BALANCED_POWER}.
         */
        public Builder priority(LocationPriority priority) {
            // Stores the argument as given, null included, in place of the BALANCED_POWER default.
            this.priority = priority;
            return this;
        }

        /**
         * Sets the interval between location updates, in milliseconds.
         */
        public Builder interval(long interval) {
            // Stored without checks, so a negative value, or a fastest interval above this one, is
            // kept as given.
            this.interval = interval;
            return this;
        }

        /**
         * Sets the fastest interval between location updates, in milliseconds.
         */
        public Builder fastestInterval(long fastestInterval) {
            this.fastestInterval = fastestInterval;
            return this;
        }

        /**
         * Sets the number of location updates that are requested. The value is bounded to at least one.
         */
        public Builder maxUpdates(int maxUpdates) {
            // For example, maxUpdates(0) and maxUpdates(-5) both store 1, while maxUpdates(3)
            // stores 3.
            this.maxUpdates = Math.max(1, maxUpdates);
            return this;
        }

    }

}
