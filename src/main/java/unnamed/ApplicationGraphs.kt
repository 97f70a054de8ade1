package unnamed

/**
 * The app graph's part that holds the account settings, looked up by its type.
 */
interface ApplicationGraphs {
    companion object {
        @JvmStatic
        fun get(): ApplicationGraphs = ServiceLocator8.get().getSubgraph(ApplicationGraphs::class.java)
    }

    fun getAccountSettings(): AccountSettings
}
