package unnamed;

import com.twitter.communities.settings.di.CommunitySettingsActivityViewObjectGraph;

/**
 * The object graph for the community settings activity
 */
public interface CommunitySettingsActivityGraph extends CoreObjectGraph, ComposeDependencyGraph, NavigationGraph,
        ActionGraph, BadgeGraph, CardGraph, ComposeViewGraph, RendererProvider, ResultsProvider,
        CommunitySettingsActivityViewObjectGraph, ViewStateProvider {
}
