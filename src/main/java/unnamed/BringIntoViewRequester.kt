package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Interface for responding to "bring into view" requests for a specific component.
 */
interface BringIntoViewRequester {
    /**
     * Brings the requested child bounds completely into view.
     *
     * @param rect The bounds of the item that needs to be brought into view; may be null.
     */
    suspend fun bringIntoView(rect: Rect? = null)
}
