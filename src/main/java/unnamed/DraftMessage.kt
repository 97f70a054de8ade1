/*
 * Holds draft text and an optional media id, exposed as plain Java fields.
 */
package unnamed

data class DraftMessage(
    @JvmField val text: String,
    @JvmField val mediaId: String?
)
