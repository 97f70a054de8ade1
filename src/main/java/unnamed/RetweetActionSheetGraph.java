/*
 * Joins shared dependency graphs with the retweet action sheet view object graph into one
 * interface that declares nothing itself.
 */
package unnamed;

import com.twitter.retweet.di.RetweetActionSheetViewObjectGraph;

public interface RetweetActionSheetGraph extends ComposeDependencyB, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, RetweetActionSheetViewObjectGraph {
}
