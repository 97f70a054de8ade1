/*
 * Combines ten dependency-graph interfaces, including the DM compose view object graph, into one
 * type that adds no members of its own.
 */
package unnamed;

import com.twitter.app.dm.composer.di.DMComposeViewObjectGraph;

public interface DmComposeGraph2 extends
        ComposeCoreGraph,
        ComposeInputGraph,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeHostGraph,
        DMComposeViewObjectGraph {
}
