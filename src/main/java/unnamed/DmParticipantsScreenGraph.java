/*
 * Marker interface merging the graph, scope, retained-component and participants-list interfaces
 * for one screen.
 */
package unnamed;

import com.twitter.app.dm.di.DMGroupParticipantsListRetainedGraph;

public interface DmParticipantsScreenGraph extends StateProvider6, GraphModule2, GraphScope, RetainedComponent, DMGroupParticipantsListRetainedGraph, ComposeDependencyB, ViewHost {
}
