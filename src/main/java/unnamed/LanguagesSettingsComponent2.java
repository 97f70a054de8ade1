/*
 * Combines eleven dependency interfaces into a single component type and declares no members of
 * its own. An implementation must therefore provide everything those parent interfaces declare.
 */
package unnamed;

import com.twitter.settings.autotranslation.di.user.view.AutoTranslationLanguagesSettingsViewObjectGraph;

public interface LanguagesSettingsComponent2 extends
        ViewStateProvider,
        ComposeDependencies,
        ComposeUiDependencies,
        ComposeToolingDependencies,
        ActionGraph,
        BadgeGraph,
        CardGraph,
        RendererProvider,
        AutoTranslationLanguagesSettingsViewObjectGraph,
        NavigationGraph2,
        CoroutineBindings {
}
