package unnamed

/**
 * What the communities bottom sheet shows: the dialog kind that `CommunitiesBottomSheetLauncher` opens it with, which its view model takes as its `dialogState`.
 */
data class BottomSheetViewState(val dialogState: CommunityDialogState)
