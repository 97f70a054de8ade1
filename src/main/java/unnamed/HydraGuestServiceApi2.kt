/*
 * Declares the guest-side service operations: submitting and cancelling a request, stream
 * negotiation, and starting, ending, cancelling and updating a stream. It also has event and
 * call-status streams, plus observeItems inherited from ConversationItemsSource. Request calls
 * return RxJava Singles and feeds return Observables, and @Throws declares HydraException for Java
 * callers. The companion's private NO_OP implementation returns streams that never emit, except
 * one empty one, and its setters and lifecycle calls do nothing.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallStatusResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRequestSubmitResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCancelResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamNegotiationResponse
import tv.periscope.android.hydra.exceptions.HydraException

interface HydraGuestServiceApi2 : ConversationItemsSource {
    fun observeEvents(): Observable<GuestSession>

    @Throws(HydraException::class)
    fun requestStreamNegotiation(): Single<GuestServiceStreamNegotiationResponse>

    fun submitRequest(broadcastId: String, audioOnly: Boolean, chatToken: String): Single<GuestServiceRequestSubmitResponse>

    @Throws(HydraException::class)
    fun startStream(chatToken: String, webRtcSessionId: Long, webRtcHandleId: Long, janusPublisherId: Long, janusRoomId: String): Single<GuestServiceStreamBaseResponse>

    @Throws(HydraException::class)
    fun cancelRequest(chatToken: String): Single<GuestServiceBaseResponse>

    fun observeCallStatus(): Observable<GuestServiceCallStatusResponse>

    /**
     * session defaults to null; implementations inherit this default, since Kotlin does not let an
     * override redeclare it.
     */
    @Throws(HydraException::class)
    fun endStream(chatToken: String, session: String? = null): Single<GuestServiceStreamCancelResponse>

    @Throws(HydraException::class)
    fun cancelStream(chatToken: String): Single<GuestServiceStreamCancelResponse>

    fun updateStream(broadcastId: String, sessionId: Long, androidExtenderDisconnectFixEnabled: Boolean)

    fun reset()

    val state: LastSessionTracker

    fun setLogger(logger: TaggedLogger)

    fun setBroadcastId(broadcastId: String)

    fun release()

    companion object {
        // Observable.create and Single.create with empty bodies never emit, succeed, fail or
        // complete, so their subscribers wait forever, just as with Single.never().
        private val NO_OP = object : HydraGuestServiceApi2 {
            override val state: LastSessionTracker
                get() = LastSessionTracker(null)

            override fun setLogger(logger: TaggedLogger) {}

            // Unlike the other streams, this one completes at once with no items.
            override fun observeItems(): Observable<List<GuestSession>> =
                Observable.empty()

            override fun observeEvents(): Observable<GuestSession> =
                Observable.create<GuestSession> {}

            override fun requestStreamNegotiation(): Single<GuestServiceStreamNegotiationResponse> =
                Single.create<GuestServiceStreamNegotiationResponse> {}

            override fun submitRequest(
                broadcastId: String,
                audioOnly: Boolean,
                chatToken: String
            ): Single<GuestServiceRequestSubmitResponse> =
                Single.create<GuestServiceRequestSubmitResponse> {}

            override fun startStream(
                chatToken: String,
                webRtcSessionId: Long,
                webRtcHandleId: Long,
                janusPublisherId: Long,
                janusRoomId: String
            ): Single<GuestServiceStreamBaseResponse> =
                Single.never()

            override fun cancelRequest(chatToken: String): Single<GuestServiceBaseResponse> =
                Single.never()

            override fun observeCallStatus(): Observable<GuestServiceCallStatusResponse> =
                Observable.create<GuestServiceCallStatusResponse> {}

            // No default is declared here; callers going through the interface type still get its
            // null default.
            override fun endStream(chatToken: String, session: String?): Single<GuestServiceStreamCancelResponse> =
                Single.never()

            override fun cancelStream(chatToken: String): Single<GuestServiceStreamCancelResponse> =
                Single.never()

            override fun updateStream(broadcastId: String, sessionId: Long, androidExtenderDisconnectFixEnabled: Boolean) {}

            override fun reset() {}

            override fun setBroadcastId(broadcastId: String) {}

            override fun release() {}
        }
    }
}
