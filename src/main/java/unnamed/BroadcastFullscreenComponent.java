/*
 * Joins the broadcast fullscreen view graph with shared view, navigation, rendering, badge and
 * coroutine bindings into one member-less component type.
 */
package unnamed;

import com.twitter.aeromod.broadcast.di.view.BroadcastFullscreenViewObjectGraph;

public interface BroadcastFullscreenComponent extends ViewStateProvider, RetainedGraphBindings, BroadcastFullscreenViewObjectGraph,
        RendererProvider, ViewGraphBindings, NavigationGraph, CardGraph, ViewSubgraphBindings, BadgeGraph, ActionGraph, CoroutineBindings {

}
