/*
 * Joins five interfaces, including the info retained object graph, adding no members.
 */
package unnamed;

import com.twitter.creator.impl.info.di.InfoRetainedObjectGraph;

public interface CreatorInfoGraph extends StateProvider6, GraphModule2, GraphScope, SharedGraph, InfoRetainedObjectGraph {
}
