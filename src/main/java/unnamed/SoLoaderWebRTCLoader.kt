/*
 * Initializes WebRTC once through PeerConnectionFactory, loading its native libraries with
 * SoLoader, and publishes the result to observers. Both initialize and initializeWebRtc share the
 * initialized flag and the event subject under a lock on this object. On success the subject emits
 * Complete and then completes. On failure it emits Error and stays open.
 */
package unnamed

import android.content.Context
import com.facebook.soloader.SoLoader
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.webrtc.PeerConnectionFactory

object SoLoaderWebRTCLoader : WebRTCLoader {
    // Synchronization for initialization is performed using `synchronized(this)`
    private var initialized = false

    private val eventSubject: PublishSubject<WebRTCLoader.Event> =
        PublishSubject.create()

    /**
     * Called by WebRTC for each native library name; SoLoader.init runs before every load.
     */
    private fun loadNativeLibrary(applicationContext: Context, s: String): Boolean {
        SoLoader.init(applicationContext, false)
        return SoLoader.loadLibrary(s)
    }

    override fun initialize(context: Context) {
        initializeWebRtc(context)
    }

    override fun observeState(): Observable<WebRTCLoader.Event> {
        // defer checks the flag when each subscriber subscribes. A subscriber arriving after
        // success therefore gets Complete rather than the already-finished subject, which would
        // emit nothing.
        return Observable.defer<WebRTCLoader.Event> {
            synchronized(this) {
                if (initialized) {
                    Observable.just(WebRTCLoader.Event.Complete)
                } else {
                    eventSubject
                }
            }
        }
    }

    fun initializeWebRtc(context: Context) {
        synchronized(this) {
            // Repeated calls after success do nothing; the lock stops two threads from
            // initializing at once.
            if (!initialized) {
                try {
                    PeerConnectionFactory.initialize(
                        PeerConnectionFactory.InitializationOptions.builder(context)
                            .setNativeLibraryLoader { s -> loadNativeLibrary(context, s) }
                            .createInitializationOptions()
                    )
                } catch (e: Error) {
                    // initialized stays false, so a later call can try again and emit to the same
                    // subject.
                    eventSubject.onNext(WebRTCLoader.Event.Error(e))
                    return
                }
                initialized = true
                eventSubject.onNext(WebRTCLoader.Event.Complete)
                eventSubject.onComplete()
            }
        }
    }
}
