/*
 * Merges five parent interfaces, including the community theme settings retained object graph,
 * into one interface with no members of its own.
 */
package unnamed;

import com.twitter.communities.settings.theme.di.CommunityThemeSettingsActivityRetainedObjectGraph;

public interface CommunitySettingsGraph extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent, CommunityThemeSettingsActivityRetainedObjectGraph {}
