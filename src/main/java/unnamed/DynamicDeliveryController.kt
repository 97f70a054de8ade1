/*
 * Coordinates loading a module through BroadcastController and turns a pending VIDEO or AUDIO
 * request into an event once loading settles. The constructor subscribes to the loader's state
 * stream: Idle marks the module ready and emits ShouldMakeRequest for a pending request, while
 * Error emits ModuleError for it. In both cases the pending type is reset to NONE, so each pending
 * request yields one event. request() emits at once when the module is ready and otherwise starts
 * loading; stop() disposes the subscription and releases the loader.
 */
package unnamed

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

public class DynamicDeliveryController constructor(context: Context, webRTCLoader: BroadcastController) {

    /**
     * The request type waiting for the module, with NONE meaning nothing is pending; only one is
     * held, so a second request made before loading settles replaces the first.
     */
    var requestType: RequestType = RequestType.NONE
        private set

    private val eventSubject: PublishSubject<Event> = PublishSubject.create()

    val events: Observable<Event>
        get() = eventSubject

    private val subscription: CompositeDisposable = CompositeDisposable()
    private val webRTCLoader: BroadcastController
    private val context: Context

    /**
     * Set on the first Idle state and never cleared, so later requests skip loading.
     */
    private var moduleReady: Boolean = false
    /**
     * Keeps start() from initializing more than once; request() neither checks nor sets it.
     */
    private var startRequested: Boolean = false

    init {
        this.context = context
        this.webRTCLoader = webRTCLoader
        // Errors on the state stream go to ErrorReporter instead of surfacing as unhandled errors.
        subscription.add(webRTCLoader.observeState().subscribe({ b -> onLoadEvent(b) }, ErrorReporter::report))
    }

    private fun onLoadEvent(b: BroadcastController.State) {
        if (b is BroadcastController.State.Idle) {
            moduleReady = true
            if (requestType !== DynamicDeliveryController.RequestType.NONE) {
                val t: RequestType = requestType
                eventSubject.onNext(Event.ShouldMakeRequest(t))
                requestType = RequestType.NONE
            }
        } else if (b is BroadcastController.State.Error) {
            // An error with no pending request emits nothing and leaves moduleReady unchanged.
            if (requestType !== DynamicDeliveryController.RequestType.NONE) {
                eventSubject.onNext(Event.ModuleError(b.throwable))
                requestType = RequestType.NONE
            }
        }
    }

    public fun start() {
        FeatureSwitches.getInstance().getBoolean("dynamic_delivery_app_start", false)
        // start() begins loading at most once, and not at all once the module is ready.
        if (!startRequested && !moduleReady) {
            startRequested = true
            webRTCLoader.initialize(context)
        }
    }

    public fun stop() {
        // After this, loader states no longer reach onLoadEvent, so pending requests never produce
        // events.
        subscription.dispose()
        webRTCLoader.release()
    }

    /**
     * Drops a pending request so a later Idle or Error emits nothing for it.
     */
    public fun reset() {
        requestType = RequestType.NONE
    }

    public fun request(requestType: RequestType) {
        FeatureSwitches.getInstance().getBoolean("dynamic_delivery_app_start", false)
        this.requestType = requestType
        // Each request made before the module is ready calls initialize again; the event then
        // comes from onLoadEvent.
        if (!moduleReady) {
            webRTCLoader.initialize(context)
        } else {
            eventSubject.onNext(Event.ShouldMakeRequest(requestType))
            this.requestType = RequestType.NONE
        }
    }

    public enum class RequestType {

        VIDEO,
        AUDIO,
        NONE
    }

    public sealed class Event {

        /**
         * Equality compares requestType by identity, which for enum constants is the same as value
         * equality.
         */
        public class ShouldMakeRequest(requestType: DynamicDeliveryController.RequestType) : Event() {

            val requestType: DynamicDeliveryController.RequestType
                get() = field

            init {
                this.requestType = requestType
            }

            override fun toString(): String {
                return "ShouldMakeRequest(requestType=$requestType)"
            }

            override fun hashCode(): Int {
                return requestType.hashCode()
            }


            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is DynamicDeliveryController.Event.ShouldMakeRequest) {
                    return false
                }
                if (requestType !== other.requestType) {
                    return false
                }
                return true
            }
        }

        /**
         * Equality and hash code delegate entirely to the wrapped throwable.
         */
        public class ModuleError(error: Throwable) : Event() {

            val error: Throwable
                get() = field

            init {
                this.error = error
            }

            override fun toString(): String {
                return "ModuleError(error=$error)"
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }


            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is DynamicDeliveryController.Event.ModuleError) {
                    return false
                }
                if (error != other.error) {
                    return false
                }
                return true
            }
        }
    }
}
