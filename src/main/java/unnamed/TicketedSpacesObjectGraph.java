package unnamed;

import com.twitter.creator.impl.settings.main.di.TicketedSpacesViewObjectGraph;

/**
 * Object graph for the ticketed spaces view.
 */
public interface TicketedSpacesObjectGraph extends
        ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        TicketedSpacesViewObjectGraph {
}
