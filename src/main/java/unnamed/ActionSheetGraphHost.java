/*
 * Joins the action-sheet retained object graph and four other interfaces into one type, adding no
 * members.
 */
package unnamed;

import com.twitter.ui.dialog.actionsheet.di.ActionSheetRetainedObjectGraph;

public interface ActionSheetGraphHost extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent, ActionSheetRetainedObjectGraph {
}
