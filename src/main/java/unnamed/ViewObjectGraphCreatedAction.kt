package unnamed

/**
 * What a graph delegate runs once it has made a screen's view graph.
 */
fun interface ViewObjectGraphCreatedAction {

    fun onViewObjectGraphCreated()

    companion object {
        @JvmField
        val NOOP = ViewObjectGraphCreatedAction { }
    }
}
