/*
 * Derives users and inbox-item status from suggestions, and reads serialized suggestion lists from
 * bundles.
 */
package unnamed

import android.os.Bundle

val Suggestion.users get() = when (this) {
    is UserSuggestion -> listOf(user)
    is DMGroupSuggestion -> inboxItem.users
    else -> emptyList()
}

/**
 * A null bundle yields null without reading anything.
 */
fun Bundle?.getSuggestions() = this?.let {
    read(getByteArray("suggestions"), listSerializer(SuggestionSerializer.serializer()))
}

val Suggestion.isInboxItem get() = this is DMGroupSuggestion
