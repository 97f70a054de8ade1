/*
 * Declares a component type that joins eight inherited interfaces and adds no members of its own.
 */
package unnamed;

import com.twitter.app.users.dms.di.retained.MutedDmUserTimelineRetainedGraph;

public interface MutedDmUserTimelineComponent extends StateProvider6, GraphModule2, GraphScope, ScopedComponent, ComposeDependencyB, MutedDmUserTimelineRetainedGraph, ViewHost, CoreComponent {
}
