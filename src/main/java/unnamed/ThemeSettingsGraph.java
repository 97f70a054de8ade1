package unnamed;

import com.twitter.aeromod.settings.theme.di.ThemeSettingsViewObjectGraph;

public interface ThemeSettingsGraph
        extends ThemeSettingsViewObjectGraph,
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI {
}
