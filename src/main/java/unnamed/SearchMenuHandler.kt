/*
 * Routes menu and back actions for a list screen. Search opens the search presenter and save emits
 * Success. Back in EDIT mode emits Failure instead of leaving the activity.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

class SearchMenuHandler(
    private val menuIntentDispatcher: ValueSink<ListAction.Outcome>,
    private val searchPresenter: SearchPresenter,
    private val intentIds: ListsCrudIntentIds,
    private val activity: Activity,
) : ActivityMenuCallbacks {
    override fun handleBackNavigation() {
        when (intentIds.activityType) {
            ListEditArgs.Mode.EDIT -> menuIntentDispatcher.accept(ListAction.Outcome.Failure)
            else -> activity.onBackPressed()
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            // .let { true } marks the click as consumed after the side effect; other ids fall
            // through to MenuHelper.
            SearchMenuIds.search -> searchPresenter.openSearch().let { true }
            ListsMenuIds.save -> menuIntentDispatcher.accept(ListAction.Outcome.Success).let { true }
            else -> MenuHelper.onMenuItemSelected(this, menuItem)
        }
}
