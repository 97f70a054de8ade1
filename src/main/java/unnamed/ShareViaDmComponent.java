/*
 * Combines six parent interfaces into one component type and declares no members of its own.
 */
package unnamed;

import com.twitter.app.dm.quickshare.ShareViaDMRetainedObjectGraph;

public interface ShareViaDmComponent extends StateProvider6, GraphModule2, GraphScope, ShareTargetComponent, ShareViaDMRetainedObjectGraph, ComposeDependencyB {}
