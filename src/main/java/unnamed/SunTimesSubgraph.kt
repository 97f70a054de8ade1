package unnamed

/**
 * The app graph's part that holds the sun times, looked up by its type.
 */
interface SunTimesSubgraph {
    companion object {
        @JvmStatic
        fun get(): SunTimesSubgraph = ServiceLocator8.get().getSubgraph(SunTimesSubgraph::class.java)
    }

    fun getSunTimes(): SunTimes
}
