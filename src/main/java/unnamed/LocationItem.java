/*
 * Timeline item that carries a required ScoreEvent2 location, which is set through its builder.
 */
package unnamed;

public class LocationItem extends TimelineItem6 {

    public final ScoreEvent2 location;

    protected LocationItem(LocationItemBuilder builder) {
        super(builder);
        // The builder's isValid already requires a location. This null check fails fast if
        // construction is reached without one.
        location = Preconditions2.checkNotNull(LocationItemBuilder.getLocation(builder));
    }

    public static final class LocationItemBuilder extends TimelineItem6.Builder<LocationItem, LocationItemBuilder> {

        private ScoreEvent2 location;

        public LocationItemBuilder(long itemId) {
            super(itemId);
        }

        public LocationItemBuilder setLocation(ScoreEvent2 id) {
            location = id;
            return this;
        }

        @Override
        public boolean isValid() {
            // Validity adds the location requirement on top of whatever the base builder checks.
            return super.isValid() && location != null;
        }

        @Override
        protected LocationItem build() {
            return new LocationItem(this);
        }

        static ScoreEvent2 getLocation(LocationItemBuilder builder) {
            return builder.location;
        }

    }
}
