/*
 * Folds seven state streams into one on/off flag for call-in. combineLatest emits only after every
 * source has a value, so the local and guest streams are seeded with startWith. The broadcaster
 * toggle stream is also given a default event. CombineFunction packs the latest values into a
 * CallInChatState, and its isEnabled() result is the flag. distinctUntilChanged drops repeats, so
 * observers see only changes.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class CallInChatObservables(
        delegate: Dependencies,
        broadcasterToggledCallInChatObservable:
        BehaviorSubject<HydraGuestCallInAbilityEvent>
) : StatusFlowProvider {
    private val stateObservable: Observable<Boolean>

    init {
        // This subject is never pushed to, so the stream carries only the
        // isHydraCallInLocallyEnabled value read at construction.
        val hydraCallInLocallyEnabledObservable = BehaviorSubject.create<Boolean>()
                .startWith(delegate.isHydraCallInLocallyEnabled)
        val guestStatusObservable: Observable<Boolean> = getGuestStatusObservable(delegate)

        val stateObservable = Observable.combineLatest(
                delegate.broadcasterState,
                delegate.callState,
                delegate.chatState,
                delegate.audioState,
                broadcasterToggledCallInChatObservable.startWith(HydraGuestCallInAbilityEvent(true, 0L)),
                hydraCallInLocallyEnabledObservable,
                guestStatusObservable,
                CombineFunction<Broadcast, CallState, CallerSession, SpaceAccessState,
                        HydraGuestCallInAbilityEvent, Boolean, Boolean, CallInChatState>()
        ).map { it.isEnabled() }
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())

        this.stateObservable = stateObservable
    }

    /**
     * Each event becomes true when the guest is joined or ringing. Starting with false means the
     * combined flag doesn't wait for a first guest event.
     */
    fun getGuestStatusObservable(delegate: CallInChatObservables.Dependencies): Observable<Boolean> {
        return delegate.guestStatusEvents
                .map { isGuestStatusActive(it) }
                .startWith(false)
                .distinctUntilChanged()
    }

    private fun isGuestStatusActive(statusEvent: GuestStatusCache.GuestStatusEvent): Boolean {
        return statusEvent.currentStatus.isJoined() ||
                statusEvent.currentStatus.isRinging()
    }

    override fun observeFlag(): Observable<Boolean> {
        return stateObservable
    }

    /**
     * The sources are BehaviorSubjects, so each replays its latest value to a new subscriber.
     */
    interface Dependencies {
        val broadcasterState: BehaviorSubject<Broadcast>
        val callState: BehaviorSubject<CallState>
        val chatState: BehaviorSubject<CallerSession>
        val audioState: BehaviorSubject<SpaceAccessState>
        val isHydraCallInLocallyEnabled: Boolean
        val guestStatusEvents: BehaviorSubject<GuestStatusCache.GuestStatusEvent>
    }

    /**
     * The arguments are cast in the order of the CallInChatState constructor. A source list in any
     * other order fails with ClassCastException at runtime.
     */
    class CombineFunction<T1, T2, T3, T4, T5, T6, T7, R> : yxh<T1, T2, T3, T4, T5, T6, T7, R> {
        override fun a(
                t1: T1,
                t2: T2,
                t3: T3,
                t4: T4,
                t5: T5,
                t6: T6,
                t7: T7
        ): R {
            return CallInChatState(
                    t1 as Broadcast,
                    t2 as CallState,
                    t3 as CallerSession,
                    t4 as SpaceAccessState,
                    t5 as HydraGuestCallInAbilityEvent,
                    t6 as Boolean,
                    t7 as Boolean) as R
        }
    }
}
