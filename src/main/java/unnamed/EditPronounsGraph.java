/*
 * Object graph for the edit-pronouns view that only merges the listed parent graph interfaces,
 * declaring no methods.
 */
package unnamed;

import com.twitter.app.profiles.edit.di.EditPronounsViewObjectGraph;

public interface EditPronounsGraph extends
        ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider,
        RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, EditPronounsViewObjectGraph, BadgeGraph {
}
