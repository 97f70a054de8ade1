/*
 * Aggregate interface that joins the listed graphs with ProfileSheetViewObjectGraph and declares
 * no members of its own.
 */
package unnamed;

import com.twitter.app.profiles.di.view.ProfileSheetViewObjectGraph;

public interface ProfileSheetComponent extends ComposeDependencyB, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, ProfileSheetViewObjectGraph {
}
