package unnamed

import android.content.Context
import androidx.work.WorkManager
import com.twitter.aeromod.client.NarcCleanUpSchedulerFactory
import com.twitter.longform.adfreearticles.api.AdFreeDomainFetchWorker
import com.twitter.notification.registration.CheckSystemPushEnabledWorker

/**
 * Starts the app's background work: WorkManager on the app's worker factory, then the jobs' schedulers, each of
 * which enqueues its work as it is made (the push token's where Play services are there).
 */
class WorkInitializer : AppComponent<Void?> {
    override val name = "work"
    override val phase = AppComponent.Phase.FOREGROUND

    override fun shouldInitialize(appContext: Context, config: Void?) = true

    override fun initialize(appContext: Context, config: Void?) {
        val users = UserSessionManager.get()
        val domains = DomainPreferences(SharedPreferencesStore(appContext.getSharedPreferences("ad_free_articles", Context.MODE_PRIVATE)))
        WorkManager.initialize(appContext, androidx.work.Configuration(WorkerFactoryRegistry(
            setOf(AdFreeDomainFetchWorker.AdFreeDomainFetchWorkerFactory(CurrentUserFetcher(users), domains)))))
        val workManager = WorkManager.getInstance(appContext)
        NarcCleanUpSchedulerFactory.create(workManager)
        CheckSystemPushEnabledWorker.Scheduler(workManager)
        PushTokenUpdateScheduler(GooglePlayServicesHelper(appContext), workManager).scheduleShort()
        AdFreeArticlesInitializer(AdFreeDomainManager(domains, UserQueryOperation(users), workManager), domains)
    }
}
