/*
 * Marker component interface that joins several dependency and graph interfaces, including
 * RearrangePinnedViewObjectGraph and its SpanModule, into one type.
 */
package unnamed;

import com.twitter.channels.management.di.view.RearrangePinnedViewObjectGraph;

public interface RearrangePinnedComponent
        extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider,
        RendererProvider, ActionGraph, CardGraph, ComposeDependencyI,
        RearrangePinnedViewObjectGraph, RearrangePinnedViewObjectGraph.SpanModule {
}
