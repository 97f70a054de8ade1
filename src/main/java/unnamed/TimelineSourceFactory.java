/*
 * Supplies a lazily created timeline item source by passing the context, current user, fragment
 * args and timeline config to TimelineProviders, and fails at once if it returns null.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class TimelineSourceFactory implements Provider3<LazyValue<ItemSource<ItemList4<TimelineItem6>>>> {
  public static LazyValue<ItemSource<ItemList4<TimelineItem6>>> create(Context context, UserIdentifier currentUser, TimelineFragmentArgs timelineFragmentArgs, TimelineConfig timelineConfig) {
    return Preconditions.checkNotNull(TimelineProviders.provideTimelineSource(context, currentUser, timelineFragmentArgs, timelineConfig));
  }
}
