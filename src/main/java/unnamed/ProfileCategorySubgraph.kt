package unnamed

/**
 * The subgraph that gives the profile's category label analytics, looked up from the app's graphs.
 */
interface ProfileCategorySubgraph : BaseHost {
    fun profileCategoryAnalytics(): ProfileCategoryAnalytics

    companion object {
        /**
         * The cast throws if the registered subgraph is not a ProfileCategorySubgraph.
         */
        @JvmStatic
        fun get(): ProfileCategorySubgraph =
            ServiceLocator8.get().getSubgraph(ProfileCategorySubgraph::class.java) as ProfileCategorySubgraph
    }
}
