/*
 * Activity-level dependency graph for login verification, combining the retained login graph with
 * the other listed subgraphs.
 */
package unnamed;

import com.twitter.aeromod.login.di.LoginVerificationRetainedObjectGraph;

public interface LoginVerificationActivityGraph extends LoginVerificationRetainedObjectGraph, StateProvider6, GraphModule2, LoginSubgraph, ViewHost, ScreenSubgraph, ComposeDependencyB
{
}
