/*
 * Combines twelve graph, provider and dependency interfaces into one composite interface, which
 * declares no members of its own.
 */
package unnamed;

import com.twitter.app.profiles.di.view.ProfileAboutTimelineViewGraph;

public interface AboutTimelineGraph 
    extends ScopedGraphD, 
            RendererProvider, 
            NavigationGraph2, 
            CardGraph,
            ScopedGraphJ, 
            BadgeGraph,
            ActionGraph, 
            ResultsProvider,
            ComposeDependencyI,
            ProfileAboutTimelineViewGraph, 
            ComposeDependencyA,
            ComposeDependencyB {
}
