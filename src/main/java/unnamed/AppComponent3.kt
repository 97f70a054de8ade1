package unnamed

interface AppComponent3 : TipJarSettings {

    val settings: SubscriptionFeatures

    val navigator: Navigator

    companion object {
        /**
         * Resolved through the manager on each call, never stored here.
         */
        fun get(): AppComponent3 = UserDatabaseManager.get().getInstance(AppComponent3::class.java)
    }
}
