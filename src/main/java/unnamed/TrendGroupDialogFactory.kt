/*
 * Builds a list dialog of grouped trend names and wraps it with the fragment manager in a
 * PromptShower, which the caller shows.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class TrendGroupDialogFactory(
    private val timelineUrlLauncher: TimelineUrlLauncher,
    private val fragmentManager: FragmentManager
) : Mapper2<List<GroupedTrend>, PromptShower> {
    override fun apply(groupedTrends: List<GroupedTrend>): PromptShower {
        // The listener gets the same list whose names fill the dialog, so a chosen row's index
        // matches its GroupedTrend.
        val dialogListener = TrendGroupDialogListener(groupedTrends, timelineUrlLauncher)
        val trendNames = groupedTrends.map { it.name }
        val listDialog = ListDialogBuilder(DIALOG_GROUPED_TRENDS).setItems(trendNames.toTypedArray()).createDialog() as ListDialog
        listDialog.setListener(dialogListener)
        // Nothing is displayed here; the returned PromptShower holds the dialog and the fragment
        // manager.
        return PromptShower(listDialog, fragmentManager)
    }

    companion object {
        private const val DIALOG_GROUPED_TRENDS = 1
    }
}
