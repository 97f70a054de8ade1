package unnamed;

import com.twitter.app.profiles.di.retained.ProfileWithheldProfileRetainedGraph;

/**
 * ObjectGraph for ProfileWithheld
 */
public interface ProfileWithheldGraph
        extends ViewHostGraph, RetainedStateGraph, RetainedGraphModule, RetainedScopeGraph,
        ProfileWithheldProfileRetainedGraph, CoreObjectGraph, StateProviderGraph {
}
