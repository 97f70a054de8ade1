/*
 * Combines the muted keyword composer view graph with the shared action, badge, card, navigation,
 * renderer and compose dependency interfaces.
 */
package unnamed;

import com.twitter.app.safety.mutedkeywords.composer.di.view.MutedKeywordComposerViewObjectGraph;

public interface MutedKeywordComposerObjectGraph
        extends MutedKeywordComposerViewObjectGraph, ActionGraph, BadgeGraph, CardGraph,
        CoroutineBindings, ViewStateProvider, NavigationGraph2, RendererProvider, ComposeDependencyA, ComposeDependencyB, ComposeDependencyI {
}
