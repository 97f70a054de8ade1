/*
 * Reports the average number of open database cursors for one signed-in user. When that user
 * becomes current, counting starts and each count from openCursorTracker is reported. The inner
 * stream ends once a different user becomes current, which finishes that round of counting. Each
 * later return of the user starts a new round. The whole subscription is disposed when
 * releaseCompletable completes, and nothing is subscribed for the logged-out identifier.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class AvgOpenCursorMetric(
    context: Context,
    userIdentifier: UserIdentifier,
    userManager: UserManager,
    openCursorTracker: ReconnectCounter,
    releaseCompletable: CompletableAction,
    metricsManager: MetricsRegistry?
) : MetricBase(
    context, "db:cursors:open:avg_count", MetricType.AVERAGE,
    TimedMetric.buildName("AvgOpenCursorMetric", "db:cursors:open:avg_count"),
    metricsManager, true, 3, userIdentifier
) {
    private val userIdentifier: UserIdentifier = userIdentifier

    init {
        // Logged-out users are not tracked
        val identifier = if (userIdentifier == UserIdentifier.LOGGED_OUT) null else userIdentifier
        if (identifier != null) {
            val disposable =
                userManager.userChanges().filter { user: UserIdentifier ->
                    user == identifier
                }
                    .doOnNext { ignoredUser: UserIdentifier -> startCounting() }
                    .flatMap { ignoredUser: UserIdentifier ->
                        openCursorTracker.openCursorStream.takeUntil(userManager.userChanges()
                            .filter { user: UserIdentifier ->
                                user != identifier
                            }).doOnComplete { finishCounting() }
                    }
                    .subscribe { count: Int ->
                        reportAverageCount(count!!)
                    }
            // Ties the subscription's lifetime to the release signal, so it is not left listening
            // for user changes.
            releaseCompletable.onCompleteRun { disposable.dispose() }
        }
    }

    protected override val isReportable: Boolean
        /**
         * Always false, whatever counts have been reported.
         */
        protected get() = false

    companion object
}
