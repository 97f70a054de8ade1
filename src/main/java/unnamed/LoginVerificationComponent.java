/*
 * Interface with no members that combines the login verification retained graph with six further
 * graphs.
 */
package unnamed;

import com.twitter.aeromod.login.LoginVerificationFragmentRetainedGraph;

public interface LoginVerificationComponent extends LoginVerificationFragmentRetainedGraph, StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent, ComposeDependencyB, ViewHost {
}
