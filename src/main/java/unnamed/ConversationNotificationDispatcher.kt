package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * Forwards notification infos to the instruction processor registered for their target.
 */
class ConversationNotificationDispatcher(
    releaseCompletable: ReleaseCompletable,
    private val instructionProcessors: Map<String, UpdatesProcessor>,
    private val pushNotificationsRepository: PushNotificationsRepository
) {
    private val disposables = CompositeDisposable()

    init {
        // Subscriptions added by dispatchInfo are all disposed once the release completable
        // completes.
        releaseCompletable.onCompleteRun {
            disposables.dispose()
        }
    }

    /**
     * Passes [newNotificationInfo] and the [currentNotifications] to [processor], if there is one.
     */
    private fun dispatchNotifications(
        processor: UpdatesProcessor?,
        newNotificationInfo: NotificationInfo,
        currentNotifications: List<NotificationInfo>
    ) {
        processor?.filterPushes(newNotificationInfo, currentNotifications)
    }

    /**
     * Looks up the processor registered for the target of [info] and hands it [info] together with the
     * notifications of its recipients.
     */
    fun dispatchInfo(info: NotificationInfo) {
        // With no target or an unregistered key, processor is null and the fetched notifications
        // are ignored.
        val processor = instructionProcessors[info.target?.key]

        // Each call adds a subscription that is kept until release.
        disposables += pushNotificationsRepository
            .notificationsFor(info.recipients, instructKey = true)
            .subscribe { notifications ->
                dispatchNotifications(processor, info, notifications)
            }
    }

    /**
     * Only notifications with a target can be routed to a processor.
     */
    fun hasInstructions(info: NotificationInfo) = info.target != null
}
