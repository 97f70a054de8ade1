/*
 * Display state for a screen: a loading flag, formatted text fields and visibility flags. The
 * defaults give a blank initial state.
 */
package unnamed

data class BusinessInfoViewState(
        val loading: Boolean = false,
        val emailSubtext: String = "",
        val website: String = "",
        val formattedPhoneNumber: String = "",
        val formattedAddress: String = "",
        val hoursSummaryText: String = "",
        val enablePublishMenuItem: Boolean = false,
        val clearDataVisible: Boolean = false,
        val previewVisible: Boolean = false) : EmptyMarker18
