/*
 * Fills a resource string with a description and caps its length.
 */
package unnamed

import android.content.res.Resources

class DescriptionFormatter(private val resources: Resources) {

    fun formatDescription(description: String): String {
        val formattedDescription = resources.getString(ResourceIds8.resourceId, description)
        // A 1200-character result becomes its first 999 characters plus an ellipsis, 1000 in all.
        return if (formattedDescription.length > 1000) {
            formattedDescription.take(999) + "…"
        } else {
            formattedDescription
        }
    }
}
