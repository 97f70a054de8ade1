package unnamed;

import com.twitter.profiles.navigation.ImageActivityRetainedGraph;

/**
 * Combines these view-level graph interfaces into one type and adds no members of its own.
 */
public interface ProfileImageViewGraph extends
        ViewObjectGraph,
        CommonGraphBindings,
        ContentViewBindings,
        NavigationGraph2,
        RendererProvider,
        CardGraph,
        ViewStateProvider,
        ActionGraph,
        ImageActivityRetainedGraph.ImageActivityViewGraph,
        BadgeGraph,
        CoroutineBindings {
}
