/*
 * Combines ten graph interfaces, among them the case report bottom sheet view graph, into one
 * interface that declares no members of its own.
 */
package unnamed;

import com.twitter.communities.bottomsheet.casereport.di.CommunitiesCaseReportBottomSheetViewObjectGraph;

public interface CommunitiesCaseReportGraph
    extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph,
    RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, CommunitiesCaseReportBottomSheetViewObjectGraph {
}
