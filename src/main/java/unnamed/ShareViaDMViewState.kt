/*
 * Immutable share-via-DM screen state whose defaults describe an empty screen: no suggestions, no
 * selections, no comment, the default title, and every button off.
 */
package unnamed

import androidx.annotation.StringRes

data class ShareViaDMViewState(
    val suggestions: List<SuggestionItem> = emptyList(),
    val selections: Set<Suggestion> = emptySet(),
    val token: DmSuggestionToken = DmSuggestionToken(""),
    val commentText: String = "",
    @StringRes val titleRes: Int = R.string.share_via_dm_title,
    val isSendButtonEnabled: Boolean = false,
    val isCreateGroupButtonEnabled: Boolean = false,
    val showCreateGroupButton: Boolean = false
): EmptyMarker18
