/*
 * Joins the explore-settings retained graph with UI, activity, fragment and subgraph interfaces,
 * and adds no members.
 */
package unnamed;

import com.twitter.aeromod.explore.settings.di.retained.ExploreSettingsRetainedObjectGraph;

public interface ExploreSettingsGraph extends ExploreSettingsRetainedObjectGraph, UiComponent, ActivityGraph, FragmentGraph, RetainedSubgraph {
}
