/*
 * Component interface that only combines ten graph and dependency interfaces and declares no
 * members of its own.
 */
package unnamed;

import com.twitter.feature.subscriptions.settings.undotweet.di.UndoTweetSettingsViewObjectGraph;

public interface UndoTweetSettingsComponent extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, UndoTweetSettingsViewObjectGraph, BadgeGraph {
}
