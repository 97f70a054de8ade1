/*
 * Dependency graph for the DM inbox view that merges the retained inbox graph with the listed
 * component interfaces.
 */
package unnamed;

import com.twitter.app.dm.inbox.di.DMInboxRetainedObjectGraph;

public interface DMInboxViewObjectGraph2 extends StateProvider6, GraphModule2, ScopeAdaptersGraph, RetainedScopeComponent, DMInboxRetainedObjectGraph, ConfigProvider11, ComposeDependencyB, ViewHost {
}
