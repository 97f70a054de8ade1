package unnamed

import com.twitter.util.user.UserIdentifier
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Reports database metrics once the given user becomes the current user.
 */
class ExploreMetricsSync(
    metricsReporter: DatabaseMetricsReporter,
    userIdentifier: UserIdentifier,
    userManager: UserManager,
    appDatabaseHelpers: Set<@JvmSuppressWildcards SafeDatabaseHelper>,
    userDatabaseHelpers: Set<@JvmSuppressWildcards SafeDatabaseHelper>,
    releaseCompletable: CompletableAction,
) {
    /**
     * Schedules database metric reporting for the first matching logged-in user.
     *
     * @param metricsReporter Database metrics reporter used to emit size and count metrics.
     * @param userIdentifier User identifier to wait for.
     * @param userManager User manager that provides user identifiers.
     * @param appDatabaseHelpers App-scoped database helpers.
     * @param userDatabaseHelpers User-scoped database helpers.
     * @param releaseCompletable Runs the disposal of the subscription when it completes.
     */
    init {
        // Waits at most 10 seconds for a matching user. If none arrives in time, the timeout ends
        // the stream and nothing is reported.
        val timeoutSeconds = Timeouts.secondsOf(10)
        // firstElement takes only the first matching emission, so metrics are reported at most
        // once per instance. subscribeOn runs the subscription on the background scheduler.
        val disposable =
            userManager.userObservable()
                .filter { identifier ->
                    isCurrentUser(userIdentifier, identifier)
                }
                .firstElement()
                .timeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                .onErrorComplete { error -> error is TimeoutException }
                .subscribeOn(AppSchedulers.background())
                .subscribe { identifier ->
                    reportUserMetrics(
                        metricsReporter = metricsReporter,
                        appDatabaseHelpers = appDatabaseHelpers,
                        userDatabaseHelpers = userDatabaseHelpers,
                        identifier = identifier
                    )
                }
        // Disposing when releaseCompletable completes cancels the wait if the owner is released
        // before a matching user appears.
        releaseCompletable.onCompleteRun {
            disposeSubscription(disposable)
        }
    }

    companion object {
        /**
         * A logged-out identifier never matches, even when userIdentifier itself is LOGGED_OUT.
         */
        private fun isCurrentUser(
            userIdentifier: UserIdentifier,
            currentUser: UserIdentifier,
        ): Boolean =
            currentUser != UserIdentifier.LOGGED_OUT && currentUser == userIdentifier

        private fun reportUserMetrics(
            metricsReporter: DatabaseMetricsReporter,
            appDatabaseHelpers: Set<SafeDatabaseHelper>,
            userDatabaseHelpers: Set<SafeDatabaseHelper>,
            identifier: UserIdentifier,
        ) {
            // The app and user helper sets are reported separately for each metric: total size
            // first, then row counts, then table sizes.
            metricsReporter.reportAppDatabasesSize(appDatabaseHelpers)
            metricsReporter.reportUserDatabasesSize(userDatabaseHelpers)
            metricsReporter.reportRowCounts(appDatabaseHelpers)
            metricsReporter.reportRowCounts(userDatabaseHelpers)
            metricsReporter.reportTableSizes(appDatabaseHelpers)
            metricsReporter.reportTableSizes(userDatabaseHelpers)
        }

        private fun disposeSubscription(disposable: SubscriptionHandle) {
            disposable.dispose()
        }
    }
}
