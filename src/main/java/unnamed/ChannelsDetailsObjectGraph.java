/*
 * Joins several dependency-graph interfaces into one interface with no members of its own, so a
 * single component can satisfy all of them.
 */
package unnamed;

import com.twitter.channels.details.di.retained.ChannelsDetailsActivityRetainedObjectGraph;

public interface ChannelsDetailsObjectGraph extends
        StateProvider6,
        GraphModule2,
        GraphScope,
        AbwComponent,
        ChannelsDetailsActivityRetainedObjectGraph,
        ComposeDependencyB,
        ViewHost {
}
