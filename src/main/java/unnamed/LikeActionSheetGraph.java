/*
 * Combines the view, sheet, binder and lifecycle graph interfaces into one type for the like
 * action sheet.
 */
package unnamed;

import com.twitter.likes.core.di.LikeActionSheetViewObjectGraph;

public interface LikeActionSheetGraph extends Feature, ViewSubgraph,
    ViewHostSubgraph, ViewStateProvider, ItemBinderSubgraph, ItemProviderSubgraph,
    SheetSubgraph, ViewLifecycleSubgraph, ViewEventSubgraph, LikeActionSheetViewObjectGraph {

}
