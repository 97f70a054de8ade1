/*
 * Loads a live video stream on the io scheduler, then fetches chat access for it through an event
 * bus. On subscription, getChatAccess requests access with the stream's chat token and registers a
 * listener. The listener matches the API event by request id, emits the ChatAccess or an error,
 * and then unregisters.
 */
package unnamed

import android.content.Context
import tv.periscope.android.event.ApiEvent

@Suppress("WeakerAccess")
class ChatAccessLoader (
        private val appContext: Context,
        private val eventBus: EventDispatcher,
        private val apiManager: PeriscopeManager,
        private val releaseCompletable: ReleaseCompletable) {

private fun subscribeForChatAccess(liveVideoStream: LiveVideoStream,
        resultEmitter: BehaviorSubject4<ChatAccess>, disposable: SubscriptionToken) {
    // Throws before any request is made if the stream has no chat token.
    val chatToken = liveVideoStream.chatToken ?: throw Error("Unable to get chatToken")
    val accessToken = apiManager.getAccessChat(chatToken)
    val error = Error("Unable to fetch chatAccess")

    val onEvent = object : Any() {
        fun onEventMainThread(apiEvent: ApiEvent) {
            // Events for other requests also reach this listener, so only the event whose id
            // equals the returned request id is handled.
            if (apiEvent.requestId == accessToken) {
                val result = apiEvent.data as? ChatAccess
                val requestError = apiEvent.exception

                if (result != null) {
                    resultEmitter.onNext(result)
                } else {
                    // A reply with no ChatAccess payload and no exception still fails, with the
                    // generic error.
                    resultEmitter.onError(requestError ?: error)
                }
                eventBus.unregister(this)
            }
        }
    }

    eventBus.register(onEvent)

    // unregister once released
    releaseCompletable?.onCompleteRun {
        // The check skips unregistering when a response already arrived and removed the listener.
        if (eventBus.isRegistered(onEvent)) {
            eventBus.unregister(onEvent)
        }
    }
}

fun getLiveVideoStream(broadcastId: String, mediaKey: String): SingleValue<LiveVideoStream> {
    return SingleValue.fromCallable { createLiveVideoStream(broadcastId, mediaKey) }
        .subscribeOn(Schedulers.io())
}

fun getChatAccess(liveVideoStream: LiveVideoStream): SingleValue<ChatAccess> {
    val resultEmitter = BehaviorSubject4.create<ChatAccess>()
    return resultEmitter.doOnSubscribe { disposable ->
        subscribeForChatAccess(liveVideoStream, resultEmitter, disposable)
    }
}

/**
 * Resolution runs synchronously here, and getLiveVideoStream moves it onto the io scheduler.
 */
private fun createLiveVideoStream(broadcastId: String, mediaKey: String): LiveVideoStream {
    val itemState = ItemState(broadcastId, mediaKey, false, Sets.emptySet(), false)
    return PromptState()
        .resolveAction(itemState, appContext) ?:
            throw Error("Unable to get liveVideoStream")
}

}
