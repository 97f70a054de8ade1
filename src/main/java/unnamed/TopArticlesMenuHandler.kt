/*
 * Handles a menu in which one item opens a sheet listing every TimeWindow, each titled with a
 * plural string of its hour count. Picking a row writes the matching window into
 * topArticlePreferences. Every other menu item goes to MenuHelper, and back presses go to the
 * activity.
 */
package unnamed

import android.app.Dialog
import android.content.res.Resources
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity

/**
 * Handler for top article menu items
 */
class TopArticlesMenuHandler(
    private val resources: Resources,
    private val activity: FragmentActivity,
    private val topArticlePreferences: TopArticlePreferences,
    private val dialogOpenerFactory: Factory<DialogLayoutListener, SheetDialogOpener>,
) : MenuItemListener {

    private fun showTimeWindowSheet() {
        val selectableItems = ArrayList<SelectSheetItem>()
        val timeWindows = TimeWindow.values()
        for (timeWindow in timeWindows) {
            val timeWindowHours = timeWindow.hours
            val title = resources.getQuantityString(PluralsRes.timeWindow, timeWindowHours, timeWindowHours)
            // The row id is the hour count, which is how a chosen row is mapped back to a
            // TimeWindow.
            selectableItems.add(SelectSheetItem.Builder().setTitle(title).setId(timeWindowHours).build())
        }
        // The handler is passed in explicitly because the selection callback lives in the
        // companion object and has no instance of its own.
        val observer = dialogOpenerFactory.create(DialogLayoutListener { dialog, type, which ->
            onTimeWindowSelected(selectableItems, this, dialog, type, which)
        })
        // Preselects the row for the stored window, or id 0 when no row matches.
        val selectedItem = selectableItems.firstOrNull { it.id == topArticlePreferences.timeWindow.hours }
        val selectedId = selectedItem?.id ?: 0
        observer.open(resources.getString(SocialProofStringRes.timeWindowTitle), null, selectableItems, selectedId, null, 600)
    }

    override fun onBackPressed() {
        activity.onBackPressed()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MenuItemIds.firstViewId) {
            showTimeWindowSheet()
            return true
        }
        return MenuHelper.onMenuItemSelected(this, item)
    }

    companion object {

        /**
         * which is the row position, so it indexes the list in TimeWindow.values() order. The !!
         * throws if fromHours finds no window for the hours.
         */
        private fun onTimeWindowSelected(
            selectSheetItemArrayList: ArrayList<SelectSheetItem>,
            handler: TopArticlesMenuHandler,
            dialog: Dialog,
            type: Int,
            which: Int,
        ) {
            val hours = selectSheetItemArrayList[which].id
            val preferences = handler.topArticlePreferences
            val timeWindow = TimeWindow.fromHours(hours)!!
            preferences.timeWindow = timeWindow
        }
    }

}
