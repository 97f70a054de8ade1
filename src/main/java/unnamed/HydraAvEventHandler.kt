/*
 * Routes audio and video events to a StreamController and passes the controller's callbacks on to
 * the presenter, the user info cache and the audio-level logger. Events from the constructor's
 * observable are handled on the Android main thread. Speaker lists and volume arrays go to the
 * StreamController, which reports back through handleEvent. dispose ends the subscription, while
 * pause only stops the controller.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class HydraAvEventHandler(hydraAVEventObservable: io.reactivex.Observable<ViewBase>,
                          private val hydraStreamPresenter: UserProfileActions,
                          private val hydraUserInfoRepository: UserInfoCache,
                          private val hydraAudioLevelLogger: AudioLevelLogger, private val userCache: ParticipantManager) {

    private val compositeDisposable = CompositeDisposable()
    private val streamController : StreamController

    init {
        // AV events move to the AndroidSchedulers.mainThread() scheduler and then go to dispatchAvEvent. The subscription
        // is held in compositeDisposable until dispose().
        compositeDisposable.add(hydraAVEventObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { event : ViewBase -> Companion.onAvEvent(this, event) }
                .subscribeWith(pa2<ViewBase>()))
        // The listener sends every event the controller emits back into handleEvent.
        streamController = StreamController(object : HydraEventListener {
            override fun onEvent(event: ViewBase) {
                handleEvent(event)
            }
        }, StreamController.Default)
    }

    private fun dispatchAvEvent(event: ViewBase) {
        // Only SpeakerEvent and FloatValues are acted on; any other event type is dropped here.
        if (event is SpeakerEvent) {
            streamController.updateSpeakers(event.speakers)
        } else if (event is FloatValues) {
            streamController.updateVolumes(event.values)
        }
    }

    fun dispose() {
        // clear() disposes the held subscription but leaves the container usable.
        compositeDisposable.clear()
    }

    fun pause() {
        streamController.stop()
    }

    fun handleEvent(event: ViewBase) {
        // For an added guest, the cache is updated first, and then the guest's user id is passed
        // to the presenter.
        if (event is GuestAddedEvent) {
            hydraUserInfoRepository.onGuestAdded(event)
            val guestUserId = event.guest.userId
            hydraStreamPresenter.onUserBlocked(guestUserId)
        } else if (event is NamedItem4) {
            val guestId = event.guestId
            hydraStreamPresenter.followUser(guestId)
        } else if (event is VolumeChangedEvent) {
            val userId = event.userId
            val volume = event.volume
            // Volumes are divided by 100; for example, a volume of 75 becomes 0.75 for both the
            // presenter and the logger.
            val scale = 100f
            hydraStreamPresenter.setVolume(userId, volume / scale)
            // Volume events for the id returned by getRoomId are not logged; all others are logged
            // as viewer ID3 audio levels.
            if (event.userId != userCache.getRoomId()) {
                val speakerId = event.userId
                hydraAudioLevelLogger.putAudioLevel(speakerId, event.volume / scale,
                        AudioLevelLogger.UserType.VIEWER,
                        AudioLevelLogger.MetaDataType.ID3_META_DATA)
            }
        }
    }

    fun setBroadcasterUserId(broadcasterUserId: String) {
        streamController.setBroadcaster(broadcasterUserId)
    }

    companion object {

        /**
         * Dispatches the event to [dispatchAvEvent].
         *
         * @param handler A [HydraAvEventHandler].
         */
        private fun onAvEvent(handler: HydraAvEventHandler, event: ViewBase) {
            handler.dispatchAvEvent(event)
        }
    }

}
