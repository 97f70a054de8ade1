/*
 * Static factory that forwards all seven arguments unchanged to
 * TimelineComponents.createTimelineController and returns the navigator it builds, throwing
 * NullPointerException rather than returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FactoryProvider implements Provider3<TweetDetailNavigator> {
  public static TweetDetailNavigator create(
      androidx.fragment.app.FragmentActivity activity,
      ScribeAssociation2 scribeAssociation,
      BaseFragment fragment,
      TweetIntentBuilder builder,
      ResultListener3 resultCallback,
      boolean divider,
      ScribeItem itemMetadata) {
    return Preconditions.checkNotNull(TimelineComponents.createTimelineController(activity, scribeAssociation, fragment, builder, resultCallback, divider, itemMetadata));
  }
}
