package unnamed

import android.content.Context
import androidx.work.WorkManager

interface ServiceLocator10 : BaseHost {
    fun getNetworkMonitor(): NetworkMonitor
    fun getPreferences(): PreferencesStore
    fun getSession(): NudgeRouter
    fun getScheduler(): CustomTabsCallbackHolder

    /**
     * The locator's module: links open through [UrlNavigator], with the locator's custom-tab holder and the
     * ad-free articles' domains that the start's work keeps.
     */
    interface NudgeRouterModule {
        fun nudgeRouter(context: Context, logger: WebViewLogger, customTabs: CustomTabsCallbackHolder, clicks: DataProvider): NudgeRouter =
            UrlNavigator(logger, customTabs, clicks, ActivityArgsIntentFactory.get(), AdFreeDomainManager(DomainPreferences(SharedPreferencesStore(
                context.getSharedPreferences("ad_free_articles", Context.MODE_PRIVATE))), UserQueryOperation(UserSessionManager.get()),
                WorkManager.getInstance(context)))
    }

    companion object {
        /**
         * Fetches the registered implementation from ServiceLocator8.instance on every call.
         */
        fun resolve(): ServiceLocator10 = ServiceLocator8.instance().getSubgraph(ServiceLocator10::class.java)
    }
}
