package unnamed

import com.twitter.notifications.InvalidNotificationPayloadException
import com.twitter.util.InvalidDataException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NotificationDispatcher
/**
 * Receives notification objects and posts them through baseNotificationController,
 * the prefetch worker, the showing repository or the Openback message handler.
 *
 * @param baseNotificationController     posts notifications with their account settings
 * @param notificationsAccountSettingsRepository notifications account settings
 * @param applicationManager             android app manager app state
 * @param notificationFilterSet          set of predicates filtering notifications for ambient
 * @param releaseCompletable             disposes the subscriptions on release
 * @param ambientNotificationsPresenter  ambient presenter display status
 * @param userManager                    manage twitter users
 * @param notificationHandlerRegistryProvider notification types handlers registry
 */
    (
    private val baseNotificationController: NotificationController,
    private val notificationsAccountSettingsRepository: NotificationAccountSettingRepository,
    private val applicationManager: ApplicationManager,
    private val notificationFilterSet: Set<NotificationFilter2>,
    releaseCompletable: ReleaseCompletable,
    private val ambientNotificationsPresenter: ThrottledQueue,
    private val userManager: UserManager,
    private val notificationHandlerRegistryProvider: GraphFactory<SecondUserGraph>,
    private val prefetchPushWorkManager: PrefetchWorkScheduler,
    private val showingRepositoryHelper: ShowingRepositoryHelper,
    private val twitterNotificationManager: NotificationChannelManager,
    private val openbackMessageHandler: OpenbackMessageHandler
) : EffectHandler3 {

    private val disposables = CompositeDisposable()

    init {
        // Every subscription made by the four handlers is added here, so completion of
        // releaseCompletable disposes them all together.
        releaseCompletable.onCompleteRun(Runnable { disposables.dispose() })
    }

    /**
     * Resolves the notification through its handler and posts it silently.
     *
     * @param notificationInfo incoming notification
     */
    override fun onFirst(notificationInfo: NotificationInfo) {
        // Resolution runs before settings load, so an unknown category fails the chain and nothing
        // is shown.
        val notificationPair = resolveNotification(notificationInfo)
            .flatMap { loadSettingsPair(it) }
            .subscribe { pair ->
                baseNotificationController.show(pair.first(), pair.second().toSilent())
            }
        disposables.add(notificationPair)
    }

    /**
     * Resolves and posts the notification unless it is eligible for ambient display;
     * logs pushes received while do-not-disturb is on.
     *
     * @param notificationInfo incoming notification
     */
    override fun onSecond(notificationInfo: NotificationInfo) {
        // Notifications eligible for ambient display are dropped at the filter, before resolution,
        // and are never posted from this path.
        val notificationPair = io.reactivex.Observable.just(notificationInfo)
            .filter { notification -> !isEligibleForDisplay(notification) }
            .flatMapSingle { notification -> resolveNotification(notification) }
            .flatMapSingle { loadSettingsPair(it) }
            .doOnNext {
                // Runs for every resolved notification while the manager is enabled, before the
                // branch below, so it also logs notifications that are only stored and not posted.
                if (twitterNotificationManager.isEnabled()) logPushReceivedInDnd(notificationInfo)
            }
            .subscribe { pair ->
                when {
                    // Branch order matters: the first match wins, so the do-not-disturb check
                    // takes priority over post eligibility.
                    twitterNotificationManager.isEnabled() && NotificationPostingPolicy.isDndShowingEligible(pair.first()) ->
                        showingRepositoryHelper.add(pair.first())
                    // 0: the prefetch worker posts; 1: posted here, the worker only prefetches
                    NotificationPostingPolicy.isPostEligible(pair.first()) -> when (NotificationPostingPolicy.postMode) {
                        // This inner when has no else, so a postMode other than 0 or 1 posts
                        // nothing and schedules nothing.
                        0 ->
                            prefetchPushWorkManager.schedule(pair.first(), mapOf("should_post_notification" to true))
                        1 -> {
                            // Posted here first; the worker is told not to post, so the
                            // notification is shown once.
                            baseNotificationController.show(pair.first(), pair.second())
                            prefetchPushWorkManager.schedule(pair.first(), mapOf("should_post_notification" to false))
                        }
                    }
                    // This branch stores the notification and hands it to the Openback handler
                    // without calling show.
                    SignalsEligibility.isEligible(pair.first()) && Logger3.isEnabled() -> {
                        showingRepositoryHelper.add(pair.first())
                        openbackMessageHandler.handle(pair.first())
                    }
                    else -> baseNotificationController.show(pair.first(), pair.second())
                }
            }
        disposables.add(notificationPair)
    }

    /**
     * Posts the notification silently unless it is eligible for ambient display.
     *
     * @param notificationInfo incoming notification
     */
    override fun onThird(notificationInfo: NotificationInfo) {
        // Unlike onSecond, this path skips handler resolution and posts the notification as
        // received.
        val notificationPair = io.reactivex.Observable.just(notificationInfo)
            .filter { notification -> !isEligibleForDisplay(notification) }
            .flatMapSingle { notification -> loadSettingsPair(notification) }
            .subscribe { pair ->
                baseNotificationController.show(pair.first(), pair.second().toSilent())
            }
        disposables.add(notificationPair)
    }

    /**
     * Posts the notification with the account's notification settings.
     *
     * @param notificationInfo incoming notification
     */
    override fun onFourth(notificationInfo: NotificationInfo) {
        // No ambient filter and no silencing; the account settings are used unchanged.
        val settingsSingle = loadSettingsPair(notificationInfo)
            .subscribe { pair ->
                baseNotificationController.show(pair.first(), pair.second())
            }
        disposables.add(settingsSingle)
    }

    /**
     * Resolves the notification data through the handler of its category.
     */
    private fun resolveNotification(notificationInfo: NotificationInfo): Single<NotificationInfo> =
        findHandler(notificationInfo)?.let {
            // An unknown category yields a failed single with InvalidDataException; findHandler
            // has already reported it.
            loadNotificationResult(notificationInfo, it)
        } ?: Single.error(InvalidDataException("Invalid NotificationInfo inserted"))

    // A silentSetting of "none" passes true to applySilentSetting; any other value, including
    // null, passes false.
    private fun loadSettingsPair(it: NotificationInfo): Single<SafePair<NotificationInfo, AccountSettings>> =
        notificationsAccountSettingsRepository.getSettings(it.userId)
            .K { settings -> settings.applySilentSetting("none" == it.silentSetting) }
            .O(AndroidSchedulers.mainThread())
            .K { settings -> SafePair.of(it, settings) }

    private fun loadNotificationResult(notificationInfo: NotificationInfo, it: NotificationHandler)
            : Single<NotificationInfo> = it.populateDataResult(notificationInfo).t {
        // The report includes the category and the full toString of the notification.
        ErrorReporter3.report(ErrorReportBuilder(notificationInfo.userId.id)
            .withException(IllegalStateException("Invalid NotificationInfo"))
            .withData("category", notificationInfo.category)
            .withData("notificationInfo", notificationInfo.toString()))
    }

    private fun logPushReceivedInDnd(notificationInfo: NotificationInfo) {
        val userIdentifier = notificationInfo.userId
        // The event name has five parts, with the third one empty.
        val esBuilder = ClientEventBuilder(userIdentifier)
            .withEventName(EventNameBuilder.Companion.fromParts("notification", "status_bar", "", notificationInfo.targetId, "push_data_received_while_in_dnd"))
            .withTimestamp(notificationInfo.timestamp)
        AppContext2.get().log(userIdentifier, esBuilder)
    }

    /**
     * Checks whether the notification is eligible for ambient display:
     * 1) the app is in the foreground
     * 2) the notification belongs to the current user and matches the ambient filters
     * 3) the ambient presenter is active
     */
    private fun isEligibleForDisplay(notificationInfo: NotificationInfo): Boolean =
        userManager.current
            .let { userIdentifier ->
                applicationManager.isInForeground()
                        && userIdentifier == notificationInfo.userId
                        && matchesFilterSet(notificationInfo)
                        && ambientNotificationsPresenter.isActive
            }

    /**
     * Whether any filter of the set accepts the notification.
     */
    private fun matchesFilterSet(notificationInfo: NotificationInfo): Boolean =
        notificationFilterSet.any { it.apply(notificationInfo) }

    /**
     * Finds the notification handler for the notification's category.
     *
     * @return the handler, or null after reporting an unknown category
     */
    private fun findHandler(notificationInfo: NotificationInfo): NotificationHandler? =
        notificationHandlerRegistryProvider.get(notificationInfo.userId)
            .handlerFor(notificationInfo.category)
            ?: run {
                ErrorReporter3.report(ErrorReportBuilder(notificationInfo.userId.id)
                    .withException(InvalidNotificationPayloadException("Unknown notification handler.")))
                // Returning null makes resolveNotification fail instead of posting.
                null
            }
}
