/*
 * Combines five graph interfaces, among them the narrowcast bottom sheet retained graph, and adds
 * no members.
 */
package unnamed;

import com.twitter.narrowcast.bottomsheet.di.NarrowcastBottomSheetRetainedObjectGraph;

public interface NarrowcastSheetGraph extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent, NarrowcastBottomSheetRetainedObjectGraph {
}
