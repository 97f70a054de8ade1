package unnamed

import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Fetches, stores and returns the id provided by the Play services client.
 */
class AdvertisingIdProvider(
    context: Context,
    playServicesUtil: PlayServicesChecker,
    private val scheduler: Scheduler
) : ValueSource2 {

    /**
     * The client exists only when Play services is available. Otherwise get emits an empty string
     * without fetching.
     */
    private val gpsClient: dy0? = if (playServicesUtil.isAvailable()) {
        cy0.a(context)
    } else {
        null
    }
    /**
     * An empty string means no id is stored. A failed fetch leaves it empty, so each getLabel call
     * fetches again.
     */
    private var advertisingId: String = ""

    /**
     * Returns the [advertisingId]. If [advertisingId] is not set, blocks the calling thread waiting for
     * [get] to complete, then returns the fetched [advertisingId]
     */
    override fun getLabel(): String {
        if (advertisingId.isEmpty()) {
            get().subscribe()
        }
        return advertisingId
    }

    /**
     * Performs a task using the [gpsClient] to
     * fetch the id, or emits an empty string when no client is available
     */
    override fun get(): Single<String> {
        return gpsClient?.let { client ->
            Single.create { emitter: SingleEmitter ->
                requestAdvertisingId(client, this, emitter)
            }
                .subscribeOn(scheduler)
        } ?: Single.just("")
    }

    private fun requestAdvertisingId(
        gpsClient: dy0,
        advertisingIdProvider: AdvertisingIdProvider,
        emitter: SingleEmitter
    ) {
        val task = gpsClient.d()
        task.g { result: ey0 ->
            onAdvertisingIdSuccess(advertisingIdProvider, emitter, result)
        }
        // A failure emits an empty string instead of an error, and the stored id is left
        // unchanged.
        task.d {
            onAdvertisingIdFailure(emitter, it)
        }
    }

    private fun onAdvertisingIdSuccess(
        advertisingIdProvider: AdvertisingIdProvider,
        emitter: SingleEmitter,
        result: ey0
    ) {
        // The id is stored before it is emitted, so getLabel sees it as soon as subscribers are
        // notified.
        advertisingIdProvider.advertisingId = result.a()
        emitter.a(result.a())
    }

    private fun onAdvertisingIdFailure(emitter: SingleEmitter, it: Exception) {
        emitter.a("")
    }
}
