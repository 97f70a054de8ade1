package unnamed

interface ServiceLocator10 : BaseHost {
    fun getNetworkMonitor(): NetworkMonitor
    fun getPreferences(): PreferencesStore
    fun getSession(): NudgeRouter
    fun getScheduler(): CustomTabsCallbackHolder

    companion object {
        /**
         * Fetches the registered implementation from ServiceLocator8.instance on every call.
         */
        fun resolve(): ServiceLocator10 = ServiceLocator8.instance().getSubgraph(ServiceLocator10::class.java)
    }
}
