/*
 * Runs one notification preload. It reads the recipient, the ids and the flags from the work Data
 * and sends a prefetch request through the dispatcher. The response becomes a success, retry or
 * failure result. Each stage is logged as a client event. When the result is not a retry, the
 * worker may load the recipient's notifications and present the last one. It still returns the
 * preload result unchanged.
 */
package unnamed

import androidx.work.ListenableWorker
import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

class PreloadWorker(
    private val requestController: RequestDispatcher,
    private val notificationsRepository: NotificationsRepository,
    private val prefetchRequestFactory: DirectMessageLauncher,
    private val pushNotificationPresenter: EffectHandler3
) {

    /**
     * Work ends early without a notification when the recipient is missing. A status_id that is
     * absent or zero only skips the preload. A notification is posted only for a non-retry result,
     * and only when should_post_notification is absent or true.
     */
    fun doWork(data: androidx.work.Data, runAttemptCount: Int): Single<ListenableWorker.Result> {
        val recipientId = ByteSerializer.deserialize(data.getByteArray("recipient_id"), UserIdentifier.SERIALIZER)

        recipientId ?: return Single.just(ListenableWorker.Result.failure())

        // If the key is missing, 0 is used, and that value goes unchanged to the notifications
        // lookup.
        val notificationId = data.getLong("notification_id", 0L)
        return issueRequest2(recipientId, data, runAttemptCount)
            .flatMap { result ->
                if (result == ListenableWorker.Result.retry()) {
                    // A retry result is passed on without posting a notification
                    return@A Single.just(result)
                } else {
                    val shouldNotify = data.getBoolean(
                        "should_post_notification",
                        true
                    )
                    return@A if (shouldNotify) {
                        fetchAndNotify(result, recipientId, notificationId)
                    } else {
                        Single.just(result)
                    }
                }
            }
    }

    private fun createRequest(recipient: UserIdentifier, statusId: Long): PrefetchRequest {
        return prefetchRequestFactory.createMessageRequest(recipient, statusId)
    }

    private fun issueRequest2(
        recipient: UserIdentifier,
        data: androidx.work.Data,
        runAttemptCount: Int
    ): Single<ListenableWorker.Result> {
        // A missing or zero id returns failure before any logging or request, so doWork still
        // treats it as a non-retry.
        val statusId = data.getLong("status_id", 0L)
        if (statusId == 0L) {
            return Single.just(ListenableWorker.Result.failure())
        }
        // This may be null, and logPreload then uses an empty string.
        val scribeTarget = data.getString("scribe_target")
        logPreload(scribeTarget, recipient, "request")

        return requestController.execute(createRequest(recipient, statusId))
            .K { response ->
                if (!response.getResult().isSuccessful || response.getResult().responseData == null) {
                    // With counts 0, 1 and 2 the worker asks for a retry. From 3 on it logs and
                    // returns failure.
                    if (runAttemptCount < 3) {
                        logPreload(scribeTarget, recipient, "retry")
                        return@K ListenableWorker.Result.retry()
                    } else {
                        logPreload(scribeTarget, recipient, "failure")
                        return@K ListenableWorker.Result.failure()
                    }
                }
                logPreload(scribeTarget, recipient, "success")
                return@K ListenableWorker.Result.success()
            }
    }

    private fun logPreload(scribeTarget: String?, identifier: UserIdentifier, stage: String) {
        val logName = "preload_$stage"
        // For example, "retry" gives the event parts notification, status_bar, empty, the target
        // or empty, preload_retry.
        val log = ClientEventLog(EventName.of("notification", "status_bar", "", scribeTarget ?: "", logName))

        AbstractLogHandler.get().log(identifier, log)
    }

    private fun fetchAndNotify(
        result: ListenableWorker.Result,
        recipient: UserIdentifier,
        id: Long
    ): Single<ListenableWorker.Result> {

        return notificationsRepository.getNotifications(
            recipient,
            id
        )
            .K { it ->
                val notificationInfo = it.last()
                pushNotificationPresenter.present(notificationInfo)
                // The incoming preload result is returned, so presenting never changes the
                // worker's outcome.
                return@K result
            }
    }

    companion object {}
}
