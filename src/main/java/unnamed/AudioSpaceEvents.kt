/*
 * Broadcasts two kinds of audio-space events through RxJava PublishSubjects: a payload-free
 * signal, and a dock action that carries metadata and participants. Subscribers receive only the
 * events emitted after they subscribe.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AudioSpaceEvents {
    private val noValueSubject  = PublishSubject.create<ConstantFunction>()
    private val dockSubject  = PublishSubject.create<Action.Dock>()

    /**
     * Typed as Observable, so this property does not expose the subject's onNext.
     */
    val noValueObservable : Observable<ConstantFunction> =  noValueSubject

    val dockObservable : Observable<Action.Dock> = dockSubject

    fun emitNoValue() = noValueSubject.onNext(ConstantFunction.INSTANCE)

    fun emitDock(audiospace : AudioSpaceMetadata,participants : Participants) {
        dockSubject.onNext(
            Action.Dock(
                audiospace,
                participants
            )
        )
    }

    sealed class Action {
        data class Dock (
            val audiospace : AudioSpaceMetadata,
            val participants: Participants
        ) : Action()
    }

}
