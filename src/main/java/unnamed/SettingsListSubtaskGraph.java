/*
 * Marker interface that combines the settings list subtask view graph with the other component
 * interfaces this view depends on.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.settings.di.view.SettingsListSubtaskViewObjectGraph;

public interface SettingsListSubtaskGraph
        extends EmailGraph, ComposeDependencyB, SettingsListSubtaskViewObjectGraph,
        RendererProvider, ComposeDependencyA, NavigationGraph2, ViewStateProvider,
        BadgeGraph, ActionGraph, CardGraph, ComposeDependencyI { }
