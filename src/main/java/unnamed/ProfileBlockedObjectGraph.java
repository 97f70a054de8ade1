/*
 * Joins seven interfaces, including the blocked profile retained graph, into one memberless type.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileBlockedProfileRetainedGraph;

public interface ProfileBlockedObjectGraph extends StateProvider6, GraphModule2, GraphScope, RetainedComponent,
        ProfileBlockedProfileRetainedGraph, ComposeDependencyB, ViewHost {
}
