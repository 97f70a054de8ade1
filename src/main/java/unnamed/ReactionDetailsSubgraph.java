/*
 * Combines five graph interfaces into one reaction details subgraph type that has no members of
 * its own.
 */
package unnamed;

import com.twitter.app.dm.conversation.ReactionDetailsRetainedObjectGraph;

public interface ReactionDetailsSubgraph extends StateProvider6, GraphModule2, GraphScope, ReactionDetailsBaseGraph, ReactionDetailsRetainedObjectGraph {
}
