/*
 * Combines several graph, scope, view and compose interfaces into one type declaring nothing
 * itself.
 */
package unnamed;

import com.twitter.media.legacy.di.retained.GifCategoriesRetainedGraph;

public interface GifCategoriesGraphComposite extends
        StateProvider6,
        GraphModule2,
        GraphScope,
        SharedRetainedGraph,
        GifCategoriesRetainedGraph,
        ViewHost,
        ComposeDependencyB {

}
