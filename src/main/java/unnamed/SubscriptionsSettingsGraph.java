package unnamed;

import com.twitter.feature.subscriptions.settings.di.SubscriptionsSettingsRetainedObjectGraph;

/**
 * Combines these graph types into one interface and adds no members of its own.
 */
public interface SubscriptionsSettingsGraph extends UiComponent, ActivityGraph, FragmentGraph,
        ArgsComponent, SubscriptionsSettingsRetainedObjectGraph {

}
