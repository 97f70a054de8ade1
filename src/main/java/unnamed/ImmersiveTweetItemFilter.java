/*
 * Filters timeline items down to the TweetTimelineItems that either the text matcher or the media
 * matcher accepts, keeps their original order, and wraps them in a new ItemList. Non-tweet items
 * and tweets that neither matcher accepts are dropped. When the config provider reports a debug
 * build, each dropped item is also reported as an IllegalStateException, and tweet items are
 * tagged with their tweet id.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ImmersiveTweetItemFilter implements ItemListFilter {
    @NonNullValue
    public final ExploreImmersiveTweetTextItemBinder.Matcher textItemBinderMatcher;
    @NonNullValue
    public final ExploreImmersiveTweetWithMediaItemBinder.Matcher mediaItemBinderMatcher;

    public ImmersiveTweetItemFilter(
            @NonNullValue ExploreImmersiveTweetTextItemBinder.Matcher exploreImmersiveTweetTextItemBinderMatcher,
            @NonNullValue ExploreImmersiveTweetWithMediaItemBinder.Matcher exploreImmersiveTweetWithMediaItemBinderMatcher) {
        Intrinsics.checkNotNullParameter(exploreImmersiveTweetTextItemBinderMatcher, "exploreImmersiveTweetTextItemBinderMatcher");
        Intrinsics.checkNotNullParameter(exploreImmersiveTweetWithMediaItemBinderMatcher, "exploreImmersiveTweetWithMediaItemBinderMatcher");
        this.textItemBinderMatcher = exploreImmersiveTweetTextItemBinderMatcher;
        this.mediaItemBinderMatcher = exploreImmersiveTweetWithMediaItemBinderMatcher;
    }

    @Override
    @NonNullValue
    public final ItemList filter(@NonNullValue TimelineItems items) {
        boolean matches;
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList arrayList = new ArrayList();
        TimelineItems.ItemIterator it = new TimelineItems.ItemIterator(items);
        while (it.hasNext()) {
            Object next = it.next();
            TimelineItem item = (TimelineItem) next;
            Intrinsics.checkNotNullExpressionValue(item, "it");
            boolean isTweet = item instanceof TweetTimelineItem;
            if (isTweet) {
                // The text matcher is tried first, and the media matcher is asked only when the
                // text matcher rejects the item.
                if (this.textItemBinderMatcher.matches((TweetTimelineItem) item) ||
                        this.mediaItemBinderMatcher.matches((TweetTimelineItem) item)) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }
            // The report never stops the loop, and the rejected item is still left out.
            if (ConfigProvider7.get().isDebug() && !matches) {
                ErrorReport report = new ErrorReport(new IllegalStateException("Item is not supposed to be in the Immersive Explore timeline"));
                if (isTweet) {
                    report.put(((TweetTimelineItem) item).tweet.getId(), "tweetId");
                }
                ErrorReporter.report(report);
            }
            if (matches) {
                arrayList.add(next);
            }
        }
        // An empty input, or one with no accepted items, gives an empty ItemList rather than null.
        return new ItemList<>(arrayList);
    }
}
