package unnamed

/**
 * The app graph's part for Spaces (audio rooms): what the host analytics screen takes from it. Callers
 * look it up in [ServiceLocator8] on every access.
 */
interface RoomsSubgraph {
    fun scribeReporter(): RoomsScribeReporter

    /** The subgraph's module: the reporter logs for the current user. */
    interface RoomsScribeModule {
        fun scribeReporter(): RoomsScribeReporter = RoomsScribeReporter()
    }

    companion object {
        @JvmStatic
        fun get(): RoomsSubgraph = ServiceLocator8.get().getSubgraph(RoomsSubgraph::class.java)
    }
}
