package unnamed

/**
 * Told whether the user accepted or declined what was offered.
 */
interface StateCallbacks {
    fun onAccept()

    fun onDecline()
}
