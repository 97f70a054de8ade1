/*
 * Joins nine shared graph and dependency interfaces with EmailNeededSheetViewObjectGraph into one
 * interface that adds no members.
 */
package unnamed;

import com.twitter.newsletters.emailneeded.di.view.EmailNeededSheetViewObjectGraph;

public interface EmailNeededSheetViewBindings extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, EmailNeededSheetViewObjectGraph {
}
