/*
 * Merges the listed interfaces into one retained graph type for the tabbed guide.
 */
package unnamed;

import com.twitter.aeromod.explore.main.di.retained.TabbedGuideRetainedObjectGraph;

public interface TabbedGuideRetainedGraph extends TabbedGuideRetainedObjectGraph, StateProvider6, GraphModule2, GraphScope, RetainedComponent
{
}
