package unnamed

/**
 * The subgraph that gives the Weaver view binding's switches ([WeaverFeatures.defaults]), looked
 * up from the app's graphs.
 */
interface WeaverSubgraph : BaseHost {
    fun weaverFeatures(): WeaverFeatures

    companion object {
        /**
         * The cast throws if the registered subgraph is not a WeaverSubgraph.
         */
        @JvmStatic
        fun get(): WeaverSubgraph =
            ServiceLocator8.get().getSubgraph(WeaverSubgraph::class.java) as WeaverSubgraph
    }
}
