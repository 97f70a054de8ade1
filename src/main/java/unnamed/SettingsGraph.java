/*
 * Combines seven graph and provider interfaces, including the discoverability-and-contacts
 * retained graph, into one settings graph type that declares no members.
 */
package unnamed;

import com.twitter.app.settings.di.DiscoverabilityAndContactsRetainedGraph;

public interface SettingsGraph
        extends StateProvider6,
        GraphModule2,
        GraphScope,
        SettingsSubgraph,
        DiscoverabilityAndContactsRetainedGraph,
        ViewHost,
        ComposeDependencyB {
}
