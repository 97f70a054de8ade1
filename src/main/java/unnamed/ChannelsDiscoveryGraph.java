package unnamed;

import com.twitter.channels.discovery.di.view.ChannelsDiscoveryActivityViewObjectGraph;

/**
 * Object graph for the channels discovery activity view.
 */
public interface ChannelsDiscoveryGraph extends ViewObjectSubgraph, ActivityViewSubgraph, ContentViewSubgraph,
        NavigationSubgraph, ToolbarSubgraph, MenuSubgraph, DialogSubgraph, ScribeSubgraph,
        ChannelsDiscoveryActivityViewObjectGraph,
        ChannelsDiscoveryActivityViewObjectGraph.DiscoveryViewGraph,
        CoroutineBindings {}
