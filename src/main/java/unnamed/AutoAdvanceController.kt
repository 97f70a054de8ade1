/*
 * Keeps the auto-advance overlay state by folding playback actions into one state stream. The
 * public methods push actions into eventSubject. The chain then moves each action to the main
 * scheduler and reduces it with the previous state through scan, starting from INITIAL_STATE.
 * stateSubject holds the latest state, so each subscriber to getStream gets the current value at
 * once.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Media side-effects related to how player coordinates AutoAdvance
 */
class AutoAdvanceController(private val mainScheduler: Scheduler) : StreamProvider<AutoAdvanceState> {
    private val eventSubject = PublishSubject.create<EventPlaybackAction>()
    private val stateSubject: BehaviorSubject<AutoAdvanceState> = BehaviorSubject.create()

    init {
        // Wired once per instance, so stateSubject gets INITIAL_STATE immediately and then one new
        // state per action, even before anyone calls getStream.
        createStateStream(eventSubject).subscribe(stateSubject)
    }

    private fun createStateStream(subject: Subject<EventPlaybackAction>): Observable<AutoAdvanceState> =
        subject.observeOn(mainScheduler)
            .scan(
                INITIAL_STATE,
                ::reduce
            )

    private fun reduce(oldState: AutoAdvanceState, action: EventPlaybackAction): AutoAdvanceState = when (action) {
        is EventPlaybackAction.TakeControl -> {
            // Moving from one known data source to another discards the whole old state: the
            // overlay is hidden and the other fields take the constructor defaults. The first
            // TakeControl, when the id is still null, only records the id. Example: state for "a"
            // plus TakeControl("b") gives a fresh state with isShowing false and id "b".
            if (oldState.dataSourceId != action.dataSourceId && oldState.dataSourceId != null)
                AutoAdvanceState(isShowing = false, dataSourceId = action.dataSourceId)
            else
                oldState.copy(dataSourceId = action.dataSourceId)
        }

        is EventPlaybackAction.Replay -> {
            // Replay keeps nextItem, metadataSnapshot and the data source id, and resets only the
            // countdown fields.
            oldState.copy(isShowing = false, progress = 0f, isFinished = false)
        }

        is EventPlaybackAction.UpdateAutoAdvanceProgress -> {
            // The overlay is visible only while the countdown runs. Example: (0.5, false) shows it
            // at progress 0.5, and (1.0, true) hides it with isFinished true.
            oldState.copy(
                isShowing = !action.finished,
                progress = action.progress,
                isFinished = action.finished
            )
        }

        is EventPlaybackAction.AssignNextItem -> {
            oldState.copy(nextItem = action.nextItem, metadataSnapshot = action.metadataSnapshot)
        }
    }

    /**
     * Returns the behavior subject, so late subscribers still receive the most recent state.
     */
    override fun getStream(): Observable<AutoAdvanceState> = stateSubject

    fun takeControl(attachment: SurfaceController) {
        val dataSourceId = attachment.avDataSource.id
        eventSubject.onNext(EventPlaybackAction.TakeControl(dataSourceId))
    }

    fun replay(attachment: SurfaceController) {
        val dataSourceId = attachment.avDataSource.id
        eventSubject.onNext(EventPlaybackAction.Replay(dataSourceId))
    }

    fun assignNextItem(nextItem: MediaItem?, metadataSnapshot: MetadataSnapshot?) {
        eventSubject.onNext(EventPlaybackAction.AssignNextItem(nextItem, metadataSnapshot))
    }

    fun updateAutoAdvanceProgress(progress: Float, finished: Boolean) {
        eventSubject.onNext(EventPlaybackAction.UpdateAutoAdvanceProgress(progress, finished))
    }

    sealed class EventPlaybackAction {
        data class TakeControl(val dataSourceId: String) : EventPlaybackAction()

        data class Replay(val dataSourceId: String) : EventPlaybackAction()

        data class AssignNextItem(val nextItem: MediaItem?, val metadataSnapshot: MetadataSnapshot?) : EventPlaybackAction()

        data class UpdateAutoAdvanceProgress(val progress: Float, val finished: Boolean) : EventPlaybackAction()
    }

    companion object {
        private val INITIAL_STATE = AutoAdvanceState(isShowing = false)
    }
}
