/*
 * A timeline view factory for carousel items. The constructor bundles the activity, view cache
 * queue, click listeners, scribe association and selection holder into CarouselDependencies for
 * the base factory. The nested filter accepts an item only when the base filter also matches.
 */
package unnamed;

import android.app.Activity;
import javax.inject.Provider;

public class CarouselTimelineViewFactory extends TimelineViewFactory {

    public static class CarouselItemFilter extends TimelineViewFactory.Filter {
        public CarouselItemFilter(Provider<CarouselTimelineViewFactory> carouselTimelineViewFactoryProvider2) {
            super(carouselTimelineViewFactoryProvider2);
        }

        @Override
        public boolean matches(ItemContext context) {
            // Putting the literal on the left means a null content name yields false instead of
            // throwing, and the match is case-sensitive.
            return super.matches(context) && "Carousel".equals(context.content.name);
        }
    }

    public CarouselTimelineViewFactory(Activity activity, BoundedQueue entryViewCachingBoundedQueue, ClickListenerProvider clickListenerProvider, int maxViewTypeCount, TimelineItemFactory timelineItemFactory, AppViewHolderFactory appViewHolderFactory, ScribeAssociation2 scribeAssociation, SelectedIdsHolder selectedIdsHolder) {
        super(activity, maxViewTypeCount, timelineItemFactory, appViewHolderFactory, new CarouselDependencies(activity, entryViewCachingBoundedQueue, clickListenerProvider, scribeAssociation, selectedIdsHolder));
    }
}
