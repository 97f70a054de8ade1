/*
 * Gives access to the multi-window tracker through a service-locator subgraph.
 */
package unnamed

interface MultiWindowProvider : ObjectSubgraph {
    fun getMultiWindowTracker(): MultiWindowTracker

    interface MultiWindowExtensions {
        fun multiWindowTracker(androidManager: ActivityHost): MultiWindowTracker =
            androidManager.multiWindowTracker
    }

    companion object {
        /**
         * The unchecked cast throws ClassCastException if the registered subgraph is not this
         * type.
         */
        fun resolve(): MultiWindowProvider =
            ServiceLocator8.get().getSubgraph(MultiWindowProvider::class.java) as MultiWindowProvider
    }
}
