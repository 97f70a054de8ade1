/*
 * Declares no members of its own; it merges eleven parent interfaces, so any implementation must
 * satisfy every method they declare.
 */
package unnamed;

import com.twitter.app.settings.di.ContentYouSeeRetainedGraph;

public interface ContentYouSeeGraph extends ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        CardGraph,
        ComposeDependencyI,
        BadgeGraph,
        RendererProvider,
        ViewStateProvider,
        ActionGraph,
        ContentYouSeeRetainedGraph.ContentYouSeeViewGraph,
        CoroutineBindings {

}
