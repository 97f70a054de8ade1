/*
 * Runs as a database upgrade task that starts one home timeline request for each logged-in user.
 * Each request is wrapped in a user trace and observed on the IO scheduler. The trace stops and
 * the subscription is disposed when the request emits its result. The task joins an upgrade only
 * when the flush manager reports itself active.
 */
package unnamed

import android.content.Context

class HomeTimelinePrefetchTask(
    val appContext: Context,
    private val userManager: UserManager,
    private val httpRequestController: RequestDispatcher,
    private val flushDatabaseManager: Enabled,
    private val tracer: TraceFactory
) : DatabaseUpgradeTask {

    override fun run() {
        val iterable = userManager.allLoggedIn
        for (user in iterable) {
            val trace = tracer.startUserTrace("prefetch-home-timeline", user)!!
            trace.start()
            val request = httpRequestController.createSingle(HomeTimelineOperation.create(appContext, user))
                .observeOn(Schedulers.io())
            val disposable = DisposableHolder()
            disposable.set(request.subscribe {
                trace.stop()
                disposable.dispose()
            })
        }
    }

    override fun onDatabaseUpgrade(oldVersion: Int, currentVersion: Int): Boolean {
        return flushDatabaseManager.isActive()
    }
}
