/*
 * Merges the profile interstitial retained graph and six other interfaces into one type without
 * members.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileInterstitialRetainedGraph;

public interface ProfileInterstitialGraph2 extends StateProvider6, GraphModule2, GraphScope, InterstitialComponent, ProfileInterstitialRetainedGraph, ComposeDependencyB, ViewHost {
}
