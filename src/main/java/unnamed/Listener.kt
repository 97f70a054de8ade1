package unnamed

/**
 * Listener for [Event]s.
 */
interface Listener {

    /**
     * Handles the given [Event].
     */
    fun onEvent(event: Event)
}
