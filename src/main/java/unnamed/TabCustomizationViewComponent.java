/*
 * Aggregate interface with no members; it combines the shared compose, navigation, view-state,
 * rendering, action and card graphs with the tab customization view object graph.
 */
package unnamed;

import com.twitter.feature.twitterblue.settings.tabcustomization.di.TabCustomizationRetainedObjectGraph;

public interface TabCustomizationViewComponent
        extends
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        TabCustomizationRetainedObjectGraph.TabCustomizationViewObjectGraph {
}
