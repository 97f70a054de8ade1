/*
 * Binds an update-status screen. Five page layouts are looked up once from the root view and keyed
 * by page type, and each state passed to onState goes to a watcher that toggles layout visibility
 * by the state's shownView. Effects are handled one at a time: six are forwarded to the event log
 * helper and CloseApp closes the app through the activity.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible

class UpdateStatusViewBinder(
    private val rootView: View,
    private val activity: Activity,
    private val activityFinisher: ActivityFinisher,
    private val eventLogHelper: UpdateEventLogHelper,
) : ViewDelegate<UpdateStatusViewState, UpdateStatusIntent, UpdateStatusEffect> {
    /**
     * These lookups run during construction, so rootView must already contain all five layouts; a
     * missing id fails when the binder is created.
     */
    private val checkingStatusLayout: View = rootView.findViewById(R.id.checking_update_status_layout)
    private val updateAvailableLayout: View = rootView.findViewById(R.id.update_available_layout)
    private val updateNotAvailableLayout: View = rootView.findViewById(R.id.update_not_available_layout)
    private val updateInProgressLayout: View = rootView.findViewById(R.id.update_in_progress_layout)
    private val updateFromStoreLayout: View = rootView.findViewById(R.id.update_from_store_layout)
    private val viewsByState = mapOf(
        PageType.SHOW_CHECKING_STATUS to checkingStatusLayout,
        PageType.SHOW_UPDATE_AVAILABLE to updateAvailableLayout,
        PageType.SHOW_UPDATE_NOT_AVAILABLE to updateNotAvailableLayout,
        PageType.SHOW_UPDATE_IN_PROGRESS to updateInProgressLayout,
        PageType.SHOW_UPDATE_FROM_STORE to updateFromStoreLayout,
    )

    // Only the layout of the currently shown page stays visible.
    private val stateWatcher = watch<UpdateStatusViewState> {
        distinct(UpdateStatusViewState::shownView) {
            // Every mapped layout is set on each pass: for SHOW_UPDATE_FROM_STORE, four layouts
            // are hidden and only updateFromStoreLayout is shown; a shownView absent from the map
            // hides all five.
            viewsByState.forEach { (state, view) ->
                view.isVisible = state == shownView
            }
        }
    }

    override fun onEffect(effect: UpdateStatusEffect) {
        when (effect) {
            is UpdateStatusEffect.LogCheckForUpdate -> eventLogHelper.logCheckForUpdate()
            is UpdateStatusEffect.LogUpdateAvailable -> eventLogHelper.logUpdateAvailable()
            is UpdateStatusEffect.LogUpdateNotAvailable -> eventLogHelper.logUpdateNotAvailable()
            is UpdateStatusEffect.LogUpdateInProgress -> eventLogHelper.logUpdateInProgress()
            is UpdateStatusEffect.LogUpdateFromStore -> eventLogHelper.logUpdateFromStore()
            is UpdateStatusEffect.LogUpdateClicked -> eventLogHelper.logUpdateClicked()
            is UpdateStatusEffect.CloseApp -> AppCloser.close(activity)
        }
    }

    override fun onState(state: UpdateStatusViewState) {
        stateWatcher.update(state)
    }

    /**
     * Creates a binder for a given root view.
     */
    interface UpdateStatusViewFactory {
        fun create(rootView: View): UpdateStatusViewBinder
    }
}
