/*
 * Combines eleven graph interfaces, including the invite members activity view object graph, and
 * adds no members of its own.
 */
package unnamed;

import com.twitter.communities.invite.di.InviteMembersActivityViewObjectGraph;

public interface InviteMembersGraph extends ComposeDependencyB, ResultsProvider, ComposeDependencyA, NavigationGraph2, ViewStateProvider, RendererProvider, ActionGraph,
        CardGraph, ComposeDependencyI, InviteMembersActivityViewObjectGraph, BadgeGraph {
}
