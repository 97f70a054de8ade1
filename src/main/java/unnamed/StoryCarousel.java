/*
 * Timeline event that carries one required InterestTopic and one required header. The builder
 * reports itself invalid until both are set, and the constructor passes each through
 * Preconditions2.checkNotNull.
 */
package unnamed;

import java.util.List;

public final class StoryCarousel extends EventBase implements EventBase.ItemsProvider, EventBase.Composite {
    public final InterestTopic items;
    public final MapsResult header;

    protected StoryCarousel(Builder builder, int subclassDiscriminator) {
        super(builder, subclassDiscriminator);
        this.items = Preconditions2.checkNotNull(builder.items);
        this.header = Preconditions2.checkNotNull(builder.header);
    }

    @Override
    public List<InterestTopic> getItems() {
        // Wraps the single items value in a one-element list.
        return ActionList.of(this.items);
    }

    public static final class Builder extends EventBase.Builder<StoryCarousel, Builder> {
        private InterestTopic items;
        private MapsResult header;

        @Override
        protected StoryCarousel createInstance() {
            // Passes a fixed discriminator of 41 to the EventBase constructor.
            return new StoryCarousel(this, 41);
        }

        public Builder setItems(InterestTopic interestTopic) {
            this.items = interestTopic;
            return this;
        }

        public Builder setHeader(MapsResult mapsResult) {
            this.header = mapsResult;
            return this;
        }

        @Override
        public boolean isValidBase() {
            // Adds the two non-null checks to the base rules.
            return super.isValidBase() && this.items != null && this.header != null;
        }
    }
}
