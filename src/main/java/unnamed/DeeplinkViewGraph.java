/*
 * Combines the broadcast deep-link view graph with compose, navigation, badge, rendering, action
 * and card dependency interfaces into one graph type.
 */
package unnamed;

import com.twitter.aeromod.broadcast.deeplink.di.view.BroadcastDeeplinkViewObjectGraph;

public interface DeeplinkViewGraph extends BroadcastDeeplinkViewObjectGraph, ComposeViewDependencies, ComposeHostDependencies, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeUiDependencies {
}
