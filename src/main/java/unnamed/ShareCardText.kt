/*
 * Holds a share card's title, description and an optional author.
 */
package unnamed

class ShareCardText (
    val title: String,
    val description: String,
    private val author: String?,
)
