/*
 * Decides whether a queued notification job presents its notification now or asks to be retried,
 * and logs each outcome as a client event. runWork decodes the recipient from the job data and
 * then either loads and presents the notification or returns a retry result. reportFailure,
 * reportRetry and scribeSuccess all go through logDndStatus, which tags every event with the
 * impression id and the attempt count.
 */
package unnamed

import androidx.work.Data
import androidx.work.ListenableWorker
import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

class NotificationWorker(
    private val twitterNotificationManager: NotificationChannelManager,
    private val pushNotificationPresenter: EffectHandler3,
    private val notificationsRepository: NotificationsRepository,
) {
    fun runWork(data: Data, runAttemptCount: Int): Single<ListenableWorker.Result> {
        val scribeTarget = data.getString("scribe_target")
        val impressionId = data.getString("impression_id")

        // Without a readable recipient the job fails at once. The failure is logged against
        // UserIdentifier.UNDEFINED because no user is known.
        val worker =
            SerializationUtils.deserialize(data.getByteArray("recipient_id"), UserIdentifier.SERIALIZER)
                ?: return Single.just(ListenableWorker.Result.failure())
                    .doOnSuccess {
                        reportFailure(
                            scribeTarget,
                            impressionId,
                            runAttemptCount,
                            it
                        )
                    }

        // While attempts are below the recipient's limit and the manager is enabled, the job
        // returns retry. Once attempts reach the limit, or the manager is disabled, the
        // notification is loaded and shown. With a limit of 3, attempt 3 presents even while the
        // manager is enabled.
        val response =
            if (runAttemptCount >= NotificationRetryLimits.maxRunAttempts(worker) ||
                !twitterNotificationManager.isEnabled // retries later only while enabled and attempts remain
            ) {
                loadNotificationInfo(
                    worker,
                    data.getLong("notification_id", 0L),
                    impressionId,
                    runAttemptCount
                )
            } else {
                Single.just(ListenableWorker.Result.retry())
            }.w { reportRetry(scribeTarget, worker, impressionId, runAttemptCount, it) }

        return response
    }

    private fun reportFailure(
        scribeTarget: String?,
        impressionId: String?,
        runAttemptCount: Int,
        result: ListenableWorker.Result
    ) {
        this.logDndStatus(
            scribeTarget,
            UserIdentifier.UNDEFINED,
            "failure",
            impressionId,
            runAttemptCount
        )
    }

    /**
     * Logs dnd_retry only when the result equals a retry result. Results from the load path pass
     * through without a log here.
     */
    private fun reportRetry(
        scribeTarget: String?,
        worker: UserIdentifier,
        impressionId: String?,
        runAttemptCount: Int,
        result: ListenableWorker.Result
    ) {
        if (result == ListenableWorker.Result.retry()) {
            this.logDndStatus(
                scribeTarget,
                worker,
                "retry",
                impressionId,
                runAttemptCount
            )
        }
    }

    /**
     * The event name is built from page notification, section status_bar, an empty component, the
     * scribe target (empty when null) and the action dnd_ plus status, so "success" becomes
     * dnd_success.
     */
    private fun logDndStatus(
        scribeTarget: String?,
        worker: UserIdentifier,
        status: String,
        impressionIdValue: String?,
        runAttemptCountValue: Int
    ) {
        val section = "status_bar"
        val action = "dnd_$status"
        AbstractLogHandler.get().log(
            worker,
            ClientEventLog(
                EventNameBuilder.create(
                    "notification",
                    section,
                    "",
                    scribeTarget ?: "",
                    action
                )
            )
                .setImpressionId(impressionIdValue)
                .setRunAttemptCount(runAttemptCountValue)
        )
    }

    /**
     * A missing notification_id reaches here as 0. scribeSuccess and presentNotification are
     * applied to the loaded list.
     */
    private fun loadNotificationInfo(
        worker: UserIdentifier,
        notificationId: Long,
        impressionId: String?,
        runAttemptCount: Int
    ): Single<ListenableWorker.Result> =
        notificationsRepository.loadNotifications(worker, notificationId)
            .w { it.scribeSuccess(impressionId, runAttemptCount) }
            .K { it.presentNotification() }

    /**
     * Uses the first item's own scribe target and recipient rather than the job's values. An empty
     * list logs nothing.
     */
    private fun List<NotificationInfo>.scribeSuccess(
        impressionId: String?,
        runAttemptCount: Int
    ) {
        firstOrNull()?.let {
            logDndStatus(it.scribeTarget, it.recipient, "success", impressionId, runAttemptCount)
        }
    }

    /**
     * Needs a non-empty list, because first() throws NoSuchElementException on an empty one. Only
     * the first item is presented.
     */
    private fun List<NotificationInfo>.presentNotification(): ListenableWorker.Result {
        pushNotificationPresenter.present(first())
        return ListenableWorker.Result.success()
    }

    companion object
}
