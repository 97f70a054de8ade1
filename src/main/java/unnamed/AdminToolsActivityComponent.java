/*
 * Declares one interface that merges five parent interfaces and adds no members of its own.
 */
package unnamed;

import com.twitter.communities.admintools.di.AdminToolsActivityRetainedObjectGraph;

public interface AdminToolsActivityComponent extends StateProvider6, GraphModule2, GraphScope, ActivityRetainedSubgraph, AdminToolsActivityRetainedObjectGraph {

}
