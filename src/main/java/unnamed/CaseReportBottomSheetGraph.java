/*
 * Merges the communities case report bottom sheet retained graph with shared state, scope and
 * retained-graph interfaces into one type.
 */
package unnamed;

import com.twitter.communities.bottomsheet.casereport.di.CommunitiesCaseReportBottomSheetRetainedObjectGraph;

public interface CaseReportBottomSheetGraph
        extends StateProvider6,
        GraphModule2,
        GraphScope,
        RetainedGraphComponent,
        CommunitiesCaseReportBottomSheetRetainedObjectGraph {}
