/*
 * Supplies a lazy, loadable timeline item list by passing the context, viewer, fragment arguments
 * and source to TimelineSources.create.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class TimelineProviders {

    public static LazyValue<Loadable<ItemList4<TimelineItem6>>> provideTimelineSource(Context context,
            UserIdentifier viewerContext, TimelineFragmentArgs args, TimelineSource source) {
        return TimelineSources.create(context, viewerContext, args, source);
    }
}
