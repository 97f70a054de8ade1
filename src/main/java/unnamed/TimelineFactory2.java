/*
 * Provides a Timeline by passing every dependency unchanged to VideoTweetViewStubFactory and
 * throwing if the result is null, so callers never receive a null timeline.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class TimelineFactory2 implements Provider3<Timeline> {
    public static Timeline create(TimelineDependencies timelineDependencies, ScribeAssociation2 scribeAssociation, UserIdentifier userIdentifier, TimelineSource timelineSource, TimelinePolicy timelinePolicy, ImmersiveExploreDetails immersiveExploreDetails, ImmersiveExploreDetails2 immersiveExploreDetails2, ExploreImmersiveFragment exploreImmersiveFragment, CompletableAction timelineActionListener) {
        return Preconditions.checkNotNull(VideoTweetViewStubFactory.create(timelineDependencies, scribeAssociation, userIdentifier, timelineSource, timelinePolicy, immersiveExploreDetails, immersiveExploreDetails2, exploreImmersiveFragment, timelineActionListener));
    }
}
