/*
 * Asks the injected DialogResultObserver to open the dialog described by
 * TrustedFriendsEducationBottomSheetFragmentArgs.
 */
package unnamed

import com.twitter.trustedfriends.TrustedFriendsEducationBottomSheetFragmentArgs

class TrustedFriendsEducationDialogLauncher (private val dialogOpener: DialogResultObserver) {

    fun showDialog() {
        dialogOpener.openDialog(TrustedFriendsEducationBottomSheetFragmentArgs)
    }
}
