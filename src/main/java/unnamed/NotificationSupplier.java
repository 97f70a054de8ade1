/*
 * Supplies the timeline-item state provider from TweetReactionTimelineProviders and throws through
 * checkNotNull if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NotificationSupplier implements Provider3<StateProvider4<TimelineItem>> {
    public static StateProvider4<TimelineItem> get() {
        return Preconditions.checkNotNull(TweetReactionTimelineProviders.provideTimelineItemsSubject());
    }
}
