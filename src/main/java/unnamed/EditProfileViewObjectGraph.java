/*
 * Joins the edit-profile view graph with the shared action, badge, card, navigation, renderer and
 * compose dependency interfaces.
 */
package unnamed;

import com.twitter.aeromod.di.EditProfileRetainedGraph;

public interface EditProfileViewObjectGraph
        extends EditProfileRetainedGraph.EditProfileViewGraph, ActionGraph, BadgeGraph, CardGraph,
        CoroutineBindings, ViewStateProvider, NavigationGraph2, RendererProvider, ComposeDependencyA, ComposeDependencyB, ComposeDependencyI {
}
