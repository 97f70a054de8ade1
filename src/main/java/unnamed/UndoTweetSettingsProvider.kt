/*
 * Backs the undo-tweet settings with preferences from twitterBluePreferenceFactory and sends the
 * whole set to a sync service whenever one changes. Each setting is created lazily. When a feature
 * switch is on, each setting is subscribed so its updates reach changeNotifier. Each notification
 * rebuilds an UndoTweetSyncData snapshot from all seven current values, starts undoTweetSync and
 * reports failures to errorReporter. Completion of releaseCompletable ends every subscription.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class UndoTweetSettingsProvider(twitterBluePreferenceFactory: TwitterBluePreferenceFactory,
                                releaseCompletable: CompletableAction,
                                private val syncUndoTweetData: UndoTweetSyncProvider,
                                private val errorReporter: ErrorReporter
) :
    UndoTweetSettings {

    /**
     * Holds in-flight sync requests. On release it is cleared, which disposes them but leaves the
     * bag usable.
     */
    private val subscriptionBag = CompositeDisposable()
    /**
     * Holds the change pipeline and each setting's subscription. Once disposed on release,
     * anything added later, such as a setting first read afterwards, is disposed at once.
     */
    private val disposable = CompositeDisposable()
    private val changeNotifier = PublishSubject.create<ConstantFunction>()

    init {
        // Subscribed in init before any lazy setting can exist, so no setting change is emitted
        // before the pipeline listens.
        changeNotifier
            .doOnNext { onChangeNotified(it) }
            .subscribe()
            .let { disposable += it }
        releaseCompletable.onCompleteRun { disposeSubscriptions() }
    }

    override val undoTimeoutSetting: Setting<Int> by lazy {
        // Lazy: the preference and its change subscription are made on first access.
        // buildUndoTweetState reads all seven settings, so the first notification creates any that
        // are still missing.
        twitterBluePreferenceFactory.create<Int>(IntOption("undo_tweet_timer", 20)).notifyOnSettingChange()
    }

    override val allowUndoTweetSetting: Setting<Boolean> by lazy {
        twitterBluePreferenceFactory.create<Boolean>(BooleanOption("allow_undo_tweet", true)).notifyOnSettingChange()
    }

    override val allowUndoRepliesSetting: Setting<Boolean> by lazy {
        twitterBluePreferenceFactory.create<Boolean>(BooleanOption("allow_undo_replies", true)).notifyOnSettingChange()
    }

    override val undoQuoteTweetSetting: Setting<Boolean> by lazy {
        twitterBluePreferenceFactory.create<Boolean>(BooleanOption("undoQuoteTweetEnabled", true)).notifyOnSettingChange()
    }

    override val undoPollTweetSetting: Setting<Boolean> by lazy {
        twitterBluePreferenceFactory.create<Boolean>(BooleanOption("undoPollTweetEnabled", true)).notifyOnSettingChange()
    }

    override val undoThreadTweetSetting: Setting<Boolean> by lazy {
        twitterBluePreferenceFactory.create<Boolean>(BooleanOption("undoThreadTweetEnabled", true)).notifyOnSettingChange()
    }

    override val viewTweetAfterSendingSetting: Setting<Boolean> by lazy {
        twitterBluePreferenceFactory.create<Boolean>(BooleanOption("viewTweetAfterSendingEnabled", true)).notifyOnSettingChange()
    }

    private fun disposeSubscriptions() {
        disposable.dispose()
        subscriptionBag.clear()
    }

    /**
     * The emitted value is ignored. State is read fresh from every setting, so three quick changes
     * send three full snapshots.
     */
    private fun onChangeNotified(updatedSettings: ConstantFunction) {
        val state = buildUndoTweetState()
        syncUndoTweetData.undoTweetSync(state)
            .subscribe({ noOp() }) { errorReporter.report(it) }
            .let { subscriptionBag.add(it) }
    }

    private fun buildUndoTweetState() : UndoTweetSyncData {
        return UndoTweetSyncData(
            isOriginalTweetEnabled = allowUndoTweetSetting.value,
            isUndoRepliesEnabled = allowUndoRepliesSetting.value,
            timer = undoTimeoutSetting.value,
            isUndoQuoteTweetsEnabled = undoQuoteTweetSetting.value,
            isUndoThreadTweetEnabled = undoThreadTweetSetting.value,
            isUndoPollTweetsEnabled = undoPollTweetSetting.value,
            isViewTweetAfterSendingEnabled = viewTweetAfterSendingSetting.value
        )
    }

    private fun <T> Setting<T>.notifyOnSettingChange(): Setting<T> {
        // The switch is checked once per setting at creation. If it is off then, that setting
        // never triggers a sync.
        if(FeatureSwitches.get().isEnabled("subscriptions_product_feature_list_api_enabled")) {
            // observable is the receiver Setting's own stream, because this is an extension on
            // Setting.
            disposable += observable
                .subscribe{ emitChangeNotification(it) }
        }
        return this
    }

    private fun emitChangeNotification(nextValue: Any?) {
        // The new value is dropped and replaced by one shared marker, so all settings funnel into
        // a single change stream.
        changeNotifier.onNext(ConstantFunction.INSTANCE)
    }

    private fun noOp() {}
}
