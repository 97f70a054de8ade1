package unnamed

fun interface SearchRequestListener {
    /**
     * Called when a user has requested a search experience
     */
    fun onSearchRequested(): Boolean

    companion object {
        /**
         * Listener that never handles the request; it always returns false.
         */
        @JvmField
        val NONE = SearchRequestListener { false }
    }
}
