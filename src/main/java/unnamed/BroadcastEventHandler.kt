/*
 * Routes API completion events from an event bus to broadcast callbacks, but only for request ids
 * added through addRequestId. Each id is consumed by the first event that carries it. Setting any
 * callback registers the handler on the bus, and release unregisters it and clears the pending
 * ids. Create results go to either the create or the fallback callback depending on the response.
 * Reconnect results go to the reconnect callback, and successful publish results go to the publish
 * callback.
 */
package unnamed

import android.util.Log
import retrofit2.HttpException
import tv.periscope.android.event.ApiEvent
import tv.periscope.retrofit.RetrofitException

class BroadcastEventHandler(private val eventBus: EventBus) {

    /**
     * Ids of outstanding requests; events with any other id are ignored.
     */
    private val requestIds: MutableSet<String> = mutableSetOf()
    private var createCallback: CreateCallback? = null
    private var fallbackCallback: FallbackCallback? = null
    private var reconnectCallback: ReconnectCallback? = null
    private var publishCallback: PublishCallback? = null

    interface CreateCallback {
        fun onCreated(response: CreateBroadcastResponse)

        fun onCreateFailed(exception: HttpException?)
    }

    interface FallbackCallback {
        fun onFallbackCreated(response: CreateBroadcastResponse)

        fun onFallbackFailed(exception: HttpException?)
    }

    interface PublishCallback {
        fun onPublished()
    }

    interface ReconnectCallback {
        fun onReconnected(response: ReconnectHostResponse)

        fun onReconnectFailed(exception: HttpException?)
    }

    fun addRequestId(requestId: String) {
        requestIds += requestId
    }

    fun setCreateCallback(callback: CreateCallback) {
        this.createCallback = callback
        // Events reach onEventMainThread only after at least one setter has registered this
        // handler on the bus.
        eventBus.register(this)
    }

    fun setPublishCallback(publishCallback: PublishCallback) {
        this.publishCallback = publishCallback
        eventBus.register(this)
    }

    fun setReconnectCallback(callback: ReconnectCallback) {
        this.reconnectCallback = callback
        eventBus.register(this)
    }

    fun setFallbackCallback(callback: FallbackCallback) {
        this.fallbackCallback = callback
        eventBus.register(this)
    }

    fun release() {
        requestIds.clear()
        eventBus.unregister(this)
        createCallback = null
        fallbackCallback = null
        reconnectCallback = null
    }

    /**
     * Reached through the event bus rather than a direct call, which the suppression reflects.
     */
    @Suppress("unused")
    fun onEventMainThread(event: ApiEvent) {
        if (!requestIds.contains(event.requestId)) {
            return
        }
        // Removing the id means a later event with the same id is dropped.
        requestIds.remove(event.requestId)
        when (event.type) {
            ApiEvent.Type.OnCreateBroadcastComplete -> {
                if (event.isSuccess()) {
                    val response = (event.data as CreateBroadcastResponse?)!!
                    // The create callback gets the response when there is no fallback info or the
                    // endpoint URL is empty. Only when fallback info exists and the URL is
                    // non-empty does the fallback callback receive it.
                    if (response.broadcastInfo().fallbackInfo() == null || StringUtils.isEmpty(response.endpoint().url())) {
                        createCallback?.onCreated(response)
                    } else {
                        fallbackCallback?.onFallbackCreated(response)
                    }
                } else {
                    // On failure, both the fallback and create callbacks get the same exception.
                    // It is null when the error carries no HTTP response.
                    val exception = event.exception.toHttpException()
                    fallbackCallback?.onFallbackFailed(exception)
                    createCallback?.onCreateFailed(exception)
                }
            }
            ApiEvent.Type.OnReconnectHostComplete -> if (event.isSuccess()) {
                val response = (event.data as ReconnectHostResponse?)!!
                reconnectCallback?.onReconnected(response)
            } else {
                reconnectCallback?.onReconnectFailed(event.exception.toHttpException())
            }
            // A failed publish produces no callback.
            ApiEvent.Type.OnPublishBroadcastComplete -> if (event.isSuccess()) {
                publishCallback?.onPublished()
            }
            else -> Log.d("onEventMainThread", event.type.name)
        }
    }

    /**
     * Builds an HttpException only when a Retrofit response exists; a null receiver or a missing
     * response gives null.
     */
    private fun RetrofitException?.toHttpException(): HttpException? {
        return this?.response()?.let { response ->
            HttpException(response)
        }
    }
}
