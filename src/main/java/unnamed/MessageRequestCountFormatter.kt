/*
 * Turns the four kinds of message-request counts into one line of display text taken from Android
 * resources. Only one kind is ever shown. The first positive count in the order of new with social
 * proof, new without, old with, old without is chosen. When every count is zero or below, no text
 * is produced.
 */
package unnamed

import android.content.res.Resources

class MessageRequestCountFormatter(private val resources: Resources) {

    /**
     * Returns null when no count is positive. A positive count below 10 picks a plural string with
     * the count as both the quantity and the format argument. A count of 10 or more picks a fixed
     * "max" string formatted with 10.
     */
    fun getMessageCountText(messageRequestCounts: MessageRequestCounts): String? {
        val newRequestsWithHighlights = messageRequestCounts.newRequestsWithSocialProof
        val newRequestsWithoutHighlights = messageRequestCounts.newRequestsWithoutSocialProof
        val oldRequestsWithHighlights = messageRequestCounts.oldRequestsWithSocialProof
        val oldRequestsWithoutHighlights = messageRequestCounts.oldRequestsWithoutSocialProof

        return when {
            // For example, with new-with at 0 and new-without at 12, this branch is skipped and
            // the next one returns the new-without max string formatted with 10, while the old
            // counts are ignored.
            newRequestsWithHighlights > 0 -> if (newRequestsWithHighlights >=
                MessageRequestCountFormatter.MAX_DISPLAY_LENGTH) {
                resources.getString(ResourceIds38.new_message_requests_with_social_proof_max,
                    MessageRequestCountFormatter.MAX_DISPLAY_LENGTH)
            } else {
                resources.getQuantityString(
                    PluralIds.new_message_requests_with_social_proof, newRequestsWithHighlights, newRequestsWithHighlights)
            }
            newRequestsWithoutHighlights > 0 -> if (newRequestsWithoutHighlights >=
                MessageRequestCountFormatter.MAX_DISPLAY_LENGTH
            ) {
                resources.getString(ResourceIds38.new_message_requests_without_social_proof_max,
                    MessageRequestCountFormatter.MAX_DISPLAY_LENGTH)
            } else {
                resources.getQuantityString(
                    PluralIds.new_message_requests_without_social_proof, newRequestsWithoutHighlights, newRequestsWithoutHighlights)
            }
            oldRequestsWithHighlights > 0 -> if (oldRequestsWithHighlights >=
                MessageRequestCountFormatter.MAX_DISPLAY_LENGTH
            ) {
                resources.getString(ResourceIds38.old_message_requests_with_social_proof_max,
                    MessageRequestCountFormatter.MAX_DISPLAY_LENGTH)
            } else {
                resources.getQuantityString(
                    PluralIds.old_message_requests_with_social_proof, oldRequestsWithHighlights, oldRequestsWithHighlights)
            }
            oldRequestsWithoutHighlights > 0 -> if (oldRequestsWithoutHighlights >=
                MessageRequestCountFormatter.MAX_DISPLAY_LENGTH) {
                resources.getString(ResourceIds38.old_message_requests_without_social_proof_max,
                    MessageRequestCountFormatter.MAX_DISPLAY_LENGTH)
            } else {
                resources.getQuantityString(
                    PluralIds.old_message_requests_without_social_proof, oldRequestsWithoutHighlights, oldRequestsWithoutHighlights)
            }
            else -> null
        }
    }

    companion object {
        // Tells builder whether it should use a quantity string (counts < 10) or the 10+ string (counts >= 10)
        private const val MAX_DISPLAY_LENGTH = 10
    }
}
