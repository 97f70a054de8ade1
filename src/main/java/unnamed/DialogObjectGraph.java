/*
 * Joins the dialog scope, view, retained and state-provider graph interfaces into one type that
 * declares nothing itself.
 */
package unnamed;

import com.twitter.revenue.di.dialog.PlayableDialogRetainedObjectGraph;

public interface DialogObjectGraph extends
        StateProvider6,
        DialogScopeGraph,
        DialogViewGraph,
        RetainedComponent,
        PlayableDialogRetainedObjectGraph {
}
