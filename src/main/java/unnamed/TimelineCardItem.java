/*
 * A timeline item holding a card and a list of media entities, created through its Builder. The
 * setters fill the builder, isValid reports whether a card was set, and build passes the builder
 * to the constructor.
 */
package unnamed;

import java.util.List;

public class TimelineCardItem extends TimelineItem6 {

    public final RecordProfile card;

    public final List<Tweet2> mediaEntities;

    public TimelineCardItem(final TimelineCardItem.Builder builder) {
        super(builder);
        // The card goes through Preconditions2.checkNotNull, and the media list goes through
        // Preconditions2.orEmptyList.
        this.card = Preconditions2.checkNotNull(builder.card);
        this.mediaEntities = Preconditions2.orEmptyList(builder.mediaEntities);
    }

    public static final class Builder extends TimelineItem6.Builder<TimelineCardItem, TimelineCardItem.Builder> {

        RecordProfile card;

        List<Tweet2> mediaEntities;

        public Builder(final long itemId) {
            super(itemId);
        }

        public TimelineCardItem.Builder setCard(final RecordProfile card) {
            this.card = card;
            return this;
        }

        @Override
        public boolean isValid() {
            // Only the card is required; mediaEntities can be left unset.
            return card != null;
        }

        @Override
        protected TimelineCardItem build() {
            return new TimelineCardItem(this);
        }

        public TimelineCardItem.Builder setMediaEntities(final List<Tweet2> mediaEntities) {
            this.mediaEntities = mediaEntities;
            return this;
        }
    }
}
