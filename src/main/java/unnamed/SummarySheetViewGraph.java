/*
 * Combines ten graph interfaces, including the summary sheet object graph, into one view graph
 * with no members.
 */
package unnamed;

import com.twitter.ui.dialog.summarysheet.di.SummarySheetViewObjectGraph;

public interface SummarySheetViewGraph extends
	ViewObjectSubgraph,
	ComposeDependencies,
	NavigationGraph2,
	ViewStateProvider,
	BadgeGraph,
	RendererProvider,
	ActionGraph,
	CardGraph,
	ComposeViewSubgraph,
	SummarySheetViewObjectGraph {
}
