/*
 * Shows the communities bottom sheet through the given fragment manager, then emits a
 * BottomSheetViewState carrying the requested dialog type on the shared subject.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class CommunitiesBottomSheetLauncher(
    private val supportedFragmentManager: FragmentManager,
    private val communitiesBottomFragmentSheetEventDispatcher: CommunitiesSheetViewStateSubject
) {

    fun show(type: CommunityDialogState) {
        // Show the bottom sheet
        CommunitiesBottomSheetArgs.Builder().build().show(
            supportedFragmentManager,
            "TAG_COMMUNITIES_BOTTOM_SHEET_FRAGMENT"
        )

        // The dialog type reaches listeners only through this emission, because the sheet
        // arguments are built above with no values set.
        communitiesBottomFragmentSheetEventDispatcher.emit(BottomSheetViewState(type))
    }
}
