/*
 * Adds derived views over a stream of fragment lifecycle events. untilRelease and retainedBy each
 * wrap this source in a new FragmentLifecycleSource whose observe() changes the base stream. The
 * observe* helpers narrow observe() to one event class. Every derived stream calls the base source
 * again on each subscription, so none of them holds state between calls. The wrappers can be
 * chained, for example retainedBy(key).untilRelease(action).
 */
package unnamed

import io.reactivex.subjects.PublishSubject
import java.util.UUID

interface FragmentLifecycleSource : EventStream<FragmentLifecycleEvent> {

    /**
     * Each observe() call builds a new PublishSubject fed from the base stream. The result is cut
     * off by takeUntilObserved using the given release action.
     */
    fun untilRelease(releaseCompletable: CompletableAction): FragmentLifecycleSource {
        val baseSource = this
        return object : FragmentLifecycleSource {
            override fun observe(): io.reactivex.Observable<FragmentLifecycleEvent> {
                return forwardTo(
                    PublishSubject.create<FragmentLifecycleEvent>(),
                    baseSource.observe()
                )
                    .takeUntilObserved(releaseCompletable)
            }
        }
    }

    fun retainedBy(retainedKey: UUID): FragmentLifecycleSource {
        val baseSource = this
        return object : FragmentLifecycleSource {
            /**
             * Only a destroy that is finishing counts as the end. A destroy caused by a
             * configuration change keeps the stream alive for the recreated fragment.
             */
            private fun isFinishingDestroyed(event: FragmentLifecycleEvent): Boolean {
                return event is OnFragmentDestroyed && event.isFinishing
            }

            override fun observe(): io.reactivex.Observable<FragmentLifecycleEvent> {
                // Keeps only events whose fragment is a RetainedObjectHost holding a "retainer_id"
                // equal to retainedKey. A fragment that is not a host yields null, and its events
                // are dropped.
                return baseSource
                    .filter { fragmentEvent ->
                        val retainerId = (fragmentEvent.fragment as? RetainedObjectHost)
                            ?.getRetainedObject("retainer_id") as UUID?
                        retainerId == retainedKey
                    }
                    .observe()
                    .takeUntil { event -> isFinishingDestroyed(event) }
            }
        }
    }

    /**
     * Each typed helper is ofType over a new observe() call, so every subscriber receives only
     * events of that exact class or its subclasses.
     */
    fun observeViewCreated(): io.reactivex.Observable<OnFragmentViewCreated> {
        return observe().ofType(OnFragmentViewCreated::class.java)
    }

    fun observeViewDestroyed(): io.reactivex.Observable<OnFragmentViewDestroyed> {
        return observe().ofType(OnFragmentViewDestroyed::class.java)
    }

    fun observeDestroyed(): io.reactivex.Observable<OnFragmentDestroyed> {
        return observe().ofType(OnFragmentDestroyed::class.java)
    }

    fun observeStarted(): io.reactivex.Observable<OnFragmentStarted> {
        return observe().ofType(OnFragmentStarted::class.java)
    }

    fun observeStopped(): io.reactivex.Observable<OnFragmentStopped> {
        return observe().ofType(OnFragmentStopped::class.java)
    }

    fun observeResumed(): io.reactivex.Observable<OnFragmentResumed> {
        return observe().ofType(OnFragmentResumed::class.java)
    }

    fun observeFocused(): io.reactivex.Observable<OnFragmentFocused> {
        return observe().ofType(OnFragmentFocused::class.java)
    }

    fun observeFocusConfirmed(): io.reactivex.Observable<OnFragmentFocusConfirmed> {
        return observe().ofType(OnFragmentFocusConfirmed::class.java)
    }

    fun observeInstanceState(): io.reactivex.Observable<OnFragmentSavedInstanceState> {
        return observe().ofType(OnFragmentSavedInstanceState::class.java)
    }
}
