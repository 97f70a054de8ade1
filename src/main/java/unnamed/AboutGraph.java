/*
 * Adds no members; only merges five parent interfaces into one component type.
 */
package unnamed;

import com.twitter.communities.detail.di.retained.CommunitiesDetailAboutFragmentRetainedObjectGraph;

public interface AboutGraph extends StateProvider6, GraphModule2, GraphScope, RetainedComponent, CommunitiesDetailAboutFragmentRetainedObjectGraph {
}
