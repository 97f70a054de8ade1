/*
 * Switches the screen between the settings page and the room page according to
 * state.settingsPageVisible. It starts a fade transition, sets the visibility of the settings
 * container and of the more-settings button, and then runs one of two branches. The settings
 * branch hides the header, the descriptions and the list, and it shows the settings title. The
 * room branch shows the list and hands the connection and description data to the presenter. Both
 * branches end by rotating the collapse/expand button.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

internal class SpaceLayoutUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        // The fragment may be null, and then no transition is applied, but the rest of the layout
        // update still runs.
        SpaceRoomPresenter.getFragment(presenter)?.apply {
            applyFadeTransition(this)
        }

        // The settings container and the more-settings button always get opposite visibilities, so
        // only one of them is shown at a time.
        SpaceRoomPresenter.getSettingsContainer(presenter).visibility =
            if (state.settingsPageVisible) View.VISIBLE else View.GONE
        SpaceRoomPresenter.getMoreSettingsButton(presenter).visibility =
            if (state.settingsPageVisible) View.GONE else View.VISIBLE
        // Assigned exactly once in each branch below: 90 for the settings page and 0 for the room
        // page.
        val targetRotationDegrees: Float

        if (state.settingsPageVisible) {
            // The header container and both description views are hidden while the settings page
            // is shown.
            SpaceRoomPresenter.getRootViews(presenter).headerContainer.visibility = View.GONE
            SpaceRoomPresenter.getRoomDescriptionView(presenter).visibility  = View.GONE
            SpaceRoomPresenter.getRoomDescriptionEditText(presenter).visibility  = View.GONE
            SpaceRoomPresenter.getRecyclerView(presenter).visibility = View.GONE
            SpaceRoomPresenter.getRootViews(presenter).titleText.visibility = View.VISIBLE
            SpaceRoomPresenter.getRootViews(presenter).titleText.setText(SpaceStrings.settingsTitle)
            SpaceRoomPresenter.getRootViews(presenter).collapseExpandButton.contentDescription =
                SpaceRoomPresenter.getRootView(presenter).resources.getString(CommonStrings.collapseDescription)
            SpaceRoomPresenter.getShareButtonIcon(presenter ).visibility = View.GONE
            SpaceRoomPresenter.getSettingsBehindGroup(presenter ).visibility = View.GONE
            // Passes SettingsPanel.NONE together with shouldShowBottomShareButton when the
            // settings page opens.
            SpaceRoomPresenter.forwardPopupFor(presenter, SettingsPanel.NONE, state.shouldShowBottomShareButton)
            targetRotationDegrees = 90.0f
        } else {
            // This branch does not set the visibility of the header container or of either
            // description view. It passes the admin flag, the connection state, the header share
            // flag, the description and the primary admin to the presenter instead.
            SpaceRoomPresenter.getRecyclerView(presenter ).visibility = View.VISIBLE
            SpaceRoomPresenter.forwardConnectionState(
                presenter,
                state.hasAdminPrivileges,
                state.connectionAudioSpaceState,
                state.shouldShowHeaderShareButton,
            )
            SpaceRoomPresenter.forwardDescriptionText(
                presenter,
                state.hasAdminPrivileges,
                state.description,
                findPrimaryAdmin(state.admins)
            )
            // Clears the settings title set in the other branch.
            SpaceRoomPresenter.getRootViews(presenter).titleText.text = ""
            SpaceRoomPresenter.getRootViews(presenter).collapseExpandButton.contentDescription =
                SpaceRoomPresenter.getRootView(presenter).resources.getString(SpaceStrings.expandDescription)
            SpaceRoomPresenter.getSettingsBehindGroup(presenter ).visibility = View.VISIBLE
            targetRotationDegrees = 0.0f
        }
        // Turn the collapse/expand button to reflect whether the settings page is open
        SpaceRoomPresenter.getRootViews(presenter).collapseExpandButton.animate().rotation(targetRotationDegrees).start()

        return Unit
    }
}
