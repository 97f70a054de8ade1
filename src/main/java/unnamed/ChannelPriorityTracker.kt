/*
 * Republishes a user's UserInfo whenever any of six priority-channel feature switches updates for
 * that user. Users known at construction and those later emitted by the user manager are each
 * subscribed once, and every switch subscription is held in one composite that is disposed when
 * the release completable completes.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * This class listens to feature switches and emits when it
 * sees changes in some notification priorities.
 */
class ChannelPriorityTracker constructor(
    releaseCompletable: CompletableAction,
    userManager: UserManager
) : UserInfoSource {
    /**
     * A publish subject only reaches current subscribers and replays nothing to later ones.
     */
    private val userInfoSubject: PublishSubject<UserInfo> = PublishSubject.create()

    private val subscriptions = CompositeDisposable()

    private val subscribedUsers = mutableSetOf<Any?>()

    override fun getUserInfoStream(): io.reactivex.Observable<UserInfo> {
        return userInfoSubject
    }

    /**
     * Runs after the fields above are set; moved above them, these calls would reach an
     * uninitialized subscriptions or subscribedUsers.
     */
    init {
        userManager.getUsers()
            .forEach(::subscribeChannels)
        subscriptions.add(
            userManager.observeUsers()
                .subscribe(::onUserInfoChanged)
        )

        releaseCompletable.onCompleteRun(::onRelease)
    }

    private fun subscribeChannels(userInfo: UserInfo) {
        // One subscription per user and switch. A user emitted again is not subscribed again.
        if (!subscribedUsers.add(userInfo.userIdentifier)) return
        PRIORITY_CHANNELS.forEach { channelSwitch ->
            subscriptions.add(
                FeatureSwitches.forUser(userInfo.userIdentifier)
                    .observe(channelSwitch)
                    .subscribe { onChannelUpdated(userInfo, it) }
            )
        }
    }

    private fun onChannelUpdated(
        userInfo: UserInfo,
        result: SwitchUpdate?
    ) {
        // The switch value is ignored: any update emits the whole UserInfo.
        userInfoSubject.onNext(userInfo)
    }

    private fun onUserInfoChanged(userInfo: UserInfo) {
        subscribeChannels(userInfo)
    }

    private fun onRelease() {
        subscriptions.dispose()
    }

    companion object {
        /**
         * Adding or removing a name changes how many subscriptions each user gets.
         */
        private val PRIORITY_CHANNELS: List<String> = ListBuilders.build(
            "android_default_priority_magic_rec_channel",
            "android_high_priority_magic_rec_channel",
            "android_enable_in_and_out_of_network_magic_rec_channel",
            "android_live_spaces_notification_channel_enabled",
            "android_enable_silent_tweet_notification_channel_in_experiment",
            "android_ads_notification_channel_in_experiment"
        )
    }
}
