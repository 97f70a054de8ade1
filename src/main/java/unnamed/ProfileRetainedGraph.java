/*
 * Combines seven graph and host interfaces into one profile retained graph type that declares no
 * members of its own.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileProtectedRetainedGraph;

public interface ProfileRetainedGraph extends StateProvider6, GraphModule2, GraphScope, RetainedSubgraph, ProfileProtectedRetainedGraph, ComposeDependencyB, ViewHost {
}
