/*
 * Interface with no members of its own that joins ten dependency graphs, including the sheet's
 * view object graph, into one component type.
 */
package unnamed;

import com.twitter.conversationcontrol.bottomsheet.di.CheckableIconSelectSheetViewObjectGraph;

public interface CheckableIconSelectSheetComponent extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, CheckableIconSelectSheetViewObjectGraph {
}
