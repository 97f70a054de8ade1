package unnamed

/**
 * Receives and handles user actions on items
 */
interface ItemActionListener2 {

    /**
     * Callback when an item action occurs
     */
    fun onAction(item: ComposedItem, uriNotifier: UriNotifier, shouldTrack: Boolean, trackOnce: Boolean)
}
