/*
 * Extends the device-follow view graph with the shared compose, navigation, card, badge,
 * rendering, action and coroutine graphs, adding no members.
 */
package unnamed;

import com.twitter.aeromod.notificationtimeline.di.NotificationsDeviceFollowRetainedGraph;

public interface NotificationsDeviceFollowGraph extends NotificationsDeviceFollowRetainedGraph.NotificationsDeviceFollowViewGraph,
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        CardGraph,
        ComposeDependencyI,
        BadgeGraph,
        RendererProvider,
        ViewStateProvider,
        ActionGraph,
        CoroutineBindings {}
