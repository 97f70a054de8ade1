/*
 * Combines the DM inbox view object graph with the listed compose, navigation, rendering and
 * layout interfaces into one type without members.
 */
package unnamed;

import com.twitter.app.dm.inbox.di.DMInboxViewObjectGraph;

public interface DmInboxViewGraph extends ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        DMInboxViewObjectGraph,
        ListLayoutConfig {
}
