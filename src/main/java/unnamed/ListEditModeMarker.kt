package unnamed

/**
 * Marker carrying the list edit mode.
 */
class ListEditModeMarker(
    private val mode: ListEditArgs.Mode
) : EmptyMarker18 {

    /**
     * The mode is fixed when the marker is created and never changes.
     */
    fun getMode(): ListEditArgs.Mode = mode
}
