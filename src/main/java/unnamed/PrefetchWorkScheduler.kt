package unnamed

import androidx.work.Data
import com.twitter.notification.PrefetchWorker
import com.twitter.util.user.UserIdentifier

/**
 * PrefetchWorkScheduler schedules background work with the [WorkScheduler].
 */
class PrefetchWorkScheduler(private val workManager: WorkScheduler) : BackgroundWorker {
    /**
     * Schedules work to be done in the [PrefetchWorker].
     */
    override fun doBackgroundWorkFor(
        notificationInfo: NotificationInfo,
        extras: Map<String, Any>
    ) {
        // The recipient is stored as bytes through its serializer, since work Data holds only
        // primitives, strings and their arrays. should_post_notification defaults to true when
        // absent, and a non-Boolean value throws on the cast. The work runs on any connected
        // network.
        val workRequest = BackoffWorkRequest.Builder(PrefetchWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putByteArray(
                        "recipient_id",
                        ByteSerializer.serialize(
                            notificationInfo.recipientId,
                            UserIdentifier.SERIALIZER
                        )
                    )
                    .putLong("notification_id", notificationInfo.notificationId)
                    .putString("uri", notificationInfo.uri)
                    .putLong("status_id", notificationInfo.statusId)
                    .putString("scribe_target", notificationInfo.scribeTarget)
                    .putBoolean("should_post_notification", (extras.getOrDefault("should_post_notification", true) as Boolean))
                    .build()
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // One request is enqueued per call, and nothing here merges repeats.
        workManager.enqueueWork(workRequest)
    }
}
