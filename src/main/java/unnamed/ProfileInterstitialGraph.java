/*
 * Merges the listed dependency graphs and the profile interstitial retained view graph into one
 * interface with no members of its own.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileInterstitialRetainedGraph;

public interface ProfileInterstitialGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, ListLayoutConfig, ProfileInterstitialRetainedGraph.ProfileInterstitialViewGraph {
}
