package unnamed

interface ScreenDisposable {
    /**
     * The interface leaves the effect of calling this more than once to each implementation.
     */
    fun dispose()
}
