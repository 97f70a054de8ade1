/*
 * Shows the room profile sheet for a user only when no fragment with the sheet tag is already
 * present. It then creates the dialog, dispatches a ProfileSheetShown event and shows the dialog
 * under that tag.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.twitter.rooms.model.helpers.RoomUserItem

class RoomProfileSheetLauncher(private val supportFragmentManager: FragmentManager, private val roomUtilsFragmentViewEventDispatcher: SpaceOpenViewHandler) {

    fun showProfileSheet(user: RoomUserItem) {
        // The same tag string is used for lookup and for show, so repeated calls don't stack
        // sheets.
        if (supportFragmentManager.findFragmentByTag("TAG_ROOM_PROFILE_SHEET_FRAGMENT") == null) {
            val dialog: ActionSheet3 = RequestFactoryConfig().createDialog()
            // The cast throws if the created dialog is not a SoftInputDialogFragment.
            val sheet = dialog as SoftInputDialogFragment
            roomUtilsFragmentViewEventDispatcher.dispatchView(ReplayScribeEvents.ProfileSheetShown(user))
            sheet.show(supportFragmentManager, "TAG_ROOM_PROFILE_SHEET_FRAGMENT")
        }
    }
}
