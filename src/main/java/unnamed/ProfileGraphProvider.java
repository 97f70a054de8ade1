/*
 * Creates a MutualFollowingBindings proxy and passes it, with the profile intent arguments, to the
 * MutualFollowingProvides helper, returning the FollowersYouKnowArgs that the helper builds. A
 * fresh proxy is made on every call.
 */
package unnamed;

import com.twitter.app.profiles.FollowersYouKnowArgs;
import com.twitter.app.profiles.di.retained.MutualFollowingTimelineRetainedGraph;

public final class ProfileGraphProvider {
  public static FollowersYouKnowArgs getProfileGraph(IntentArgs2 profileBaseIntentArgs) {
    MutualFollowingTimelineRetainedGraph.MutualFollowingBindings mutualFollowingBindings = ProxyFactory.createProxy(MutualFollowingTimelineRetainedGraph.MutualFollowingBindings.class);
    return MutualFollowingTimelineRetainedGraph.MutualFollowingBindings.MutualFollowingProvides.provideArguments(mutualFollowingBindings, profileBaseIntentArgs);
  }
}
