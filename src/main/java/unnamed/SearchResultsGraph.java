/*
 * Graph interface joining state, module, scope, search-results, retained and shared view
 * subgraphs.
 */
package unnamed;

import com.twitter.app.settings.di.SettingsSearchResultsRetainedObjectGraph;

public interface SearchResultsGraph extends StateProvider6,
        GraphModule2, GraphScope,
        SearchResultsSubgraph, SettingsSearchResultsRetainedObjectGraph,
        SharedViewSubgraph {
}
