/*
 * Adds no members; merges five parent interfaces into one type.
 */
package unnamed;

import tv.periscope.android.ui.profile.di.PeriscopeRetainedObjectGraph;

public interface ProfileGraph extends StateProvider6, GraphModule2, GraphScope, RetainedComponent, PeriscopeRetainedObjectGraph {
}
