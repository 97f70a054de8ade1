/*
 * Declares no members of its own and joins five interfaces into one view graph type.
 */
package unnamed;

import com.twitter.app.common.timeline.cover.fullcover.di.FullCoverRetainedObjectGraph;

public interface FullCoverViewGraph extends StateProvider6, GraphModule2, GraphScope, ViewSubgraphComponent, FullCoverRetainedObjectGraph {
}
