/*
 * Runs as a database upgrade task that, whenever the flush manager is active, requests type-ahead
 * data for each logged-in user, tracing each request in its own span that the completion listener
 * stops.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable

class TypeAheadPrefetcher(val appContext: Context,
                                   private val userManager:UserManager,
                                   private val httpRequestController:RequestDispatcher,
                                   private val flushDatabaseManager: Enabled,
                                   private val tracer: TraceFactory
):DatabaseUpgradeTask{

    //Prefetches type-ahead data for every logged-in user.
    override fun run() {

        for(user: UserIdentifier in userManager.allLoggedIn){
            val span:TracedSpan = tracer.startUserTrace("prefetch-type-ahead",user)!!
            span.start()
            // Each user gets a separate CompositeDisposable, so the listener clearing one
            // request's disposables leaves the other requests running.
            val disposables = CompositeDisposable()
            disposables.add(httpRequestController.createRequestSingle(TypeAheadRequest(appContext,user,1,0L))
                    .observeOn(Schedulers.io())
                    .subscribe(PrefetchCompletionListener(disposables,span)))

        }

    }

    /**
     * The version numbers are not consulted; only the flush manager's active state decides.
     */
    override fun shouldRun(oldVersion: Int, currentVersion: Int): Boolean {
        return flushDatabaseManager.isActive()
    }

}
