/*
 * Has no members of its own; it joins eleven graph and provider interfaces into one component
 * type.
 */
package unnamed;

import com.twitter.deeplink.implementation.di.view.UrlInterpreterViewObjectGraph;

public interface DeeplinkViewComponent extends ComposeViewSubgraph, ComposeHostSubgraph, NavigationGraph2, CardGraph, ComposeContentSubgraph, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, UrlInterpreterViewObjectGraph, CoroutineBindings {
}
