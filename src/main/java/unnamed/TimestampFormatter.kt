/*
 * Builds the text shown as a direct message entry's timestamp.
 */
package unnamed

import android.content.res.Resources

object TimestampFormatter {
    fun formatTimestamp(
        entry: DMMessageEntry<*>,
        timestampGenerator: ActivityHelper2,
        agentProfileMap: Map<Long, ResourceKey>,
        res: Resources,
        isGroup: Boolean
    ): String {
        val timestamp = timestampGenerator.getTimestamp(entry)
        // Group conversations, or entries whose requester id is in agentProfileMap, get the
        // timestampWithAuthor string filled with the timestamp; others get it bare.
        return if (isGroup || agentProfileMap[ResourceKey.requesterId(entry)] != null) {
            res.getString(ResourceIds38.timestampWithAuthor, timestamp)
        } else {
            timestamp
        }
    }
}
