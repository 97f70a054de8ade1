package unnamed;

import com.twitter.communities.bottomsheet.reply.di.JoinToReplyBottomSheetViewObjectGraph;

/**
 * The Join-To-Reply bottom sheet graph
 *
 */
public interface JoinToReplyBottomSheetGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, JoinToReplyBottomSheetViewObjectGraph {
}
