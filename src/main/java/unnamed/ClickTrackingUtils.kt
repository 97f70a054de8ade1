/*
 * Picks the click tracking URL, using the embed's URL when it is non-null and not the literal
 * string "undefined", and otherwise the given default.
 */
package unnamed

object ClickTrackingUtils {
    fun getClickTrackingUrl(embedDetails: ClickTrackingEmbedDetails?, defaultValue: String?): String? {
        return resolveClickTrackingUrl(embedDetails, defaultValue)
    }

    private fun resolveClickTrackingUrl(clickTrackingEmbedDetails: ClickTrackingEmbedDetails?, defaultValue: String?): String? {
        var clickTrackingUrl = defaultValue
        if (clickTrackingEmbedDetails != null) {
            // Example: an embed URL of "undefined" with default "d" gives "d".
            val url = if (clickTrackingEmbedDetails.url != "undefined") clickTrackingEmbedDetails.url else defaultValue
            if (url != null) {
                clickTrackingUrl = url
            }
        }
        return clickTrackingUrl
    }

}
