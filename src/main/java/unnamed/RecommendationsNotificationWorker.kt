/*
 * doWork branches on whether the current user is a regular user, then fetches either that user's
 * state or a guest profile by client id as a Single. Each branch maps success and error into a
 * WorkManager Result. Every terminal outcome, meaning success or a failure past the limit, cancels
 * and then reschedules the recommendations work and reports a client event. Errors emitted by the
 * Single go to the error handlers. Exceptions thrown while the Single is being built are caught
 * synchronously and follow the same limit.
 */
package unnamed

import androidx.work.ListenableWorker

import com.twitter.util.user.UserIdentifier

/**
 * Fetches recommendations in the background and, for logged-out users, shows a recommendation notification.
 * On failure the work is retried until the run attempt count exceeds 3.
 */
class RecommendationsNotificationWorker(
    private val recommendationsWorkManager: RecommendationsScheduler,
    private val notificationController: NotificationController,
    private val notificationsChannelsManager: NotificationsChannelsManager,
    private val recommendationsRepository: GuestProfileSource,
    private val clientIdentity: ClientIdentity,
    private val eventReporter: AbstractLogHandler<MetricEvent>,
) {

    /**
     * runAttemptCount comes from the caller; the worker holds only its dependencies and no per-run
     * state.
     */
    fun doWork(runAttemptCount: Int): Single<ListenableWorker.Result> {
        return when {
            UserIdentifier.getCurrent().isRegularUser -> {
                handleLoggedInUser(runAttemptCount)
            }
            else -> {
                handleLoggedOutUser(runAttemptCount)
            }
        }
    }

    private fun handleLoggedInUser(runAttemptCount: Int): Single<ListenableWorker.Result> {
        // The try only covers building the chain. A synchronous throw from fetchUserState lands in
        // catch, while a later error from the Single reaches onLoggedInError.
        return try {
            recommendationsRepository
                .fetchUserState(UserIdentifier.getCurrent())
                .map { onLoggedInSuccess(it) }
                .onErrorReturn { error -> onLoggedInError(runAttemptCount, error) }
        } catch (ex: Exception) {
            // Same limit as the error handlers. For example, runAttemptCount 3 returns retry,
            // while 4 cancels, reschedules, reports and returns failure.
            if (runAttemptCount > 3) {
                recommendationsWorkManager.cancelRecommendationsWork()
                recommendationsWorkManager.scheduleRecommendationsWork()
                eventReporter.report(
                    UserIdentifier.getCurrent(),
                    ClientEventLog("$JOB_IMPRESSION_PREFIX:$STATUS_BAR_CLIENT_INITIATED_MR_LOGGED_IN:failure").setDetails(runAttemptCount.toString())
                )
                Single.just(ListenableWorker.Result.failure())
            } else {
                Single.just(ListenableWorker.Result.retry())
            }
        }
    }

    /**
     * The fetched value is ignored; a successful emission alone counts as success.
     */
    private fun onLoggedInSuccess(value: ConstantFunction): ListenableWorker.Result {
        // Every terminal path cancels before it schedules.
        recommendationsWorkManager.cancelRecommendationsWork()
        recommendationsWorkManager.scheduleRecommendationsWork()
        eventReporter.report(
            UserIdentifier.getCurrent(),
            ClientEventLog("$JOB_IMPRESSION_PREFIX:$STATUS_BAR_CLIENT_INITIATED_MR_LOGGED_IN:success")
        )
        return ListenableWorker.Result.success()
    }

    private fun onLoggedInError(runAttemptCount: Int, error: Throwable): ListenableWorker.Result {
        return if (runAttemptCount > 3) {
            recommendationsWorkManager.cancelRecommendationsWork()
            recommendationsWorkManager.scheduleRecommendationsWork()
            // Failure events carry the attempt count as details; success events carry none.
            eventReporter.report(
                UserIdentifier.getCurrent(),
                ClientEventLog("$JOB_IMPRESSION_PREFIX:$STATUS_BAR_CLIENT_INITIATED_MR_LOGGED_IN:failure").setDetails(runAttemptCount.toString())
            )
            ListenableWorker.Result.failure()
        } else {
            ListenableWorker.Result.retry()
        }
    }

    private fun handleLoggedOutUser(runAttemptCount: Int): Single<ListenableWorker.Result> {
        return try {
            recommendationsRepository
                .fetchGuestProfile(clientIdentity.clientId)
                .map { onLoggedOutSuccess(it) }
                .onErrorReturn { error -> onLoggedOutError(runAttemptCount, error) }
        } catch (ex: Exception) {
            if (runAttemptCount > 3) {
                recommendationsWorkManager.cancelRecommendationsWork()
                recommendationsWorkManager.scheduleRecommendationsWork()
                // Logged-out events are reported under UserIdentifier.LOGGED_OUT rather than the
                // current user.
                eventReporter.report(
                    UserIdentifier.LOGGED_OUT,
                    ClientEventLog("$JOB_IMPRESSION_PREFIX:$STATUS_BAR_CLIENT_INITIATED_MR_LOGGED_OUT:failure").setDetails(runAttemptCount.toString())
                )
                Single.just(ListenableWorker.Result.failure())
            } else {
                Single.just(ListenableWorker.Result.retry())
            }
        }
    }

    private fun onLoggedOutSuccess(guestProfile: GuestProfile): ListenableWorker.Result {
        // This runs inside map, upstream of onErrorReturn. If showing the notification throws, the
        // run is handled like a failed fetch and returns retry or failure by attempt count.
        showRecommendationNotification(guestProfile)
        recommendationsWorkManager.cancelRecommendationsWork()
        recommendationsWorkManager.scheduleRecommendationsWork()
        eventReporter.report(
            UserIdentifier.LOGGED_OUT,
            ClientEventLog("$JOB_IMPRESSION_PREFIX:$STATUS_BAR_CLIENT_INITIATED_MR_LOGGED_OUT:success")
        )
        return ListenableWorker.Result.success()
    }

    private fun onLoggedOutError(runAttemptCount: Int, error: Throwable): ListenableWorker.Result {
        return if (runAttemptCount > 3) {
            recommendationsWorkManager.cancelRecommendationsWork()
            recommendationsWorkManager.scheduleRecommendationsWork()
            eventReporter.report(
                UserIdentifier.LOGGED_OUT,
                ClientEventLog("$JOB_IMPRESSION_PREFIX:$STATUS_BAR_CLIENT_INITIATED_MR_LOGGED_OUT:failure").setDetails(runAttemptCount.toString())
            )
            ListenableWorker.Result.failure()
        } else {
            ListenableWorker.Result.retry()
        }
    }

    /**
     * Fills the notification from the guest profile fields and addresses it to the logged-out
     * recipient under the fixed STATUS_BAR_RECOMMENDATIONS id and the channel from
     * notificationsChannelsManager.
     */
    private fun showRecommendationNotification(guestProfile: GuestProfile) {
        val notificationInfoBuilder = NotificationInfo.Builder()
            .setDisplayName(guestProfile.displayName)
            .setScreenName(guestProfile.screenName)
            .setDescription(guestProfile.description)
            .setLocation(guestProfile.location)
            .setUrl(guestProfile.url)
            .setChannel(notificationsChannelsManager.channelId)
            .setNotificationType(9)
            .setRecipient(UserIdentifier.LOGGED_OUT)
            .setNotificationId(STATUS_BAR_RECOMMENDATIONS)
            .setTarget(NotificationTarget(1))

        // A non-empty banner URL becomes both the primary and the secondary image. Otherwise the
        // profile image is shown round, and NO_AVATAR_URL is used when the profile image URL is
        // empty too.
        if (guestProfile.bannerImageUrl.isNotEmpty()) {
            notificationInfoBuilder.setImages(
                ProfileImageSet.Builder()
                    .setPrimaryImage(ServiceRequestKey.Builder().setUrl(guestProfile.bannerImageUrl).build())
                    .setSecondaryImage(ServiceRequestKey.Builder().setUrl(guestProfile.bannerImageUrl).build())
                    .build()
            )
        } else {
            notificationInfoBuilder.setImages(
                ProfileImageSet.Builder()
                    .setPrimaryImage(
                        ServiceRequestKey.Builder()
                            .setUrl(guestProfile.profileImageUrl.ifEmpty { NO_AVATAR_URL })
                            .setRound(true)
                            .build()
                    )
                    .build()
            )
        }
        val notificationInfo = notificationInfoBuilder.build()
        notificationController.showNotification(notificationInfo, AccountSettings.defaultSettings())
    }

    companion object {
        private const val STATUS_BAR_RECOMMENDATIONS = 91264635L
        /**
         * Event names join this prefix, the logged-in or logged-out segment, and success or
         * failure, separated by colons.
         */
        private const val JOB_IMPRESSION_PREFIX = "notification::status_bar"
        private const val NO_AVATAR_URL =
            "https://images.example/profile_images/default_avatar_200x200.jpg"
        private const val STATUS_BAR_CLIENT_INITIATED_MR_LOGGED_IN =
            "client_initiated_mr_logged_in"
        private const val STATUS_BAR_CLIENT_INITIATED_MR_LOGGED_OUT =
            "client_initiated_mr_logged_out"
    }
}
