/*
 * Combines the narrowcast error bottom sheet view object graph with the listed compose,
 * navigation, rendering, action and card interfaces, and declares no members.
 */
package unnamed;

import com.twitter.narrowcast.participation.di.NarrowcastErrorBottomSheetViewObjectGraph;

public interface NarrowcastErrorSheetGraph extends ComposeDependencyA,
        ComposeDependencyB,
        NavigationGraph2,
        ViewStateProvider,
        BadgeGraph,
        RendererProvider,
        ActionGraph,
        CardGraph,
        ComposeDependencyI,
        NarrowcastErrorBottomSheetViewObjectGraph {
}
