/*
 * Adds no members; it merges the listed graph and provider interfaces, including the imported view
 * object graph, into one type.
 */
package unnamed;

import com.twitter.clientshutdown.update.di.view.AppUpdateActivityViewObjectGraph;

public interface AppUpdateActivityGraph extends
        ViewObjectGraph,
        ActivityObjectGraph,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ViewSubgraph,
        AppUpdateActivityViewObjectGraph {
}
