/*
 * Combines the retained edit-profile graph with other graph interfaces into one type; declares
 * nothing itself.
 */
package unnamed;

import com.twitter.aeromod.di.EditProfileRetainedGraph;

public interface EditProfileGraph extends EditProfileRetainedGraph, ComposableState, GraphModule, GraphScope, GraphComponent, ViewHost, ComposeDependencyB {
}
