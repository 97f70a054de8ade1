/*
 * Interface that merges the DM settings preference view graph with nine other graph interfaces and
 * declares nothing of its own.
 */
package unnamed;

import com.twitter.aeromod.settings.dm.di.DMSettingsPreferenceRetainedGraph;

public interface DMSettingsGraph
        extends DMSettingsPreferenceRetainedGraph.DMSettingsPreferenceViewGraph,
        ViewBindingGraph,
        ContentGraph,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ViewSubgraph {

}
