package unnamed

/** Takes a back press within a screen; true when it was handled there. */
interface BackPressListener<T> {
    fun onBackPressed(): Boolean
}
