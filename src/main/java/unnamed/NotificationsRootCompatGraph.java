/*
 * Merges eleven parent graph interfaces into one type and declares no members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.NotificationsRootCompatRetainedGraph;

public interface NotificationsRootCompatGraph extends ComposeRootGraph, ComposeHostGraph, NavigationGraph2, CardGraph, ComposeContentGraph, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, NotificationsRootCompatRetainedGraph.NotificationsRootCompatViewGraph, CoroutineBindings {
}
