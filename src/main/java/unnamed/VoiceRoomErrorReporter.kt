/*
 * Attaches the current voice room's ID, connection state and user role to error reports while a
 * room is active. startReporting subscribes to room-state changes. Each active state refreshes the
 * cached fields, and the first one registers a context listener that copies them into reports. An
 * inactive state, stream error or completion unregisters the listener and clears the fields. The
 * release hook does the same and also disposes the subscriptions.
 */
package unnamed

import com.twitter.rooms.manager.RoomStateManager
import io.reactivex.disposables.CompositeDisposable

class VoiceRoomErrorReporter(
    private val reporter: ErrorReporter,
    private val roomStateManager: RoomStateManager,
    private val releaseCompletable: ReleaseCompletable
) {
    private val disposables = CompositeDisposable()
    private var voiceRoomId: String? = null
    private var connectionState: String? = null
    private var userRole: String? = null

    /**
     * Clearing the disposables on release ensures no further states arrive after teardown.
     */
    init {
        releaseCompletable.onCompleteRun {
            stopReporting()
            disposables.clear()
        }
    }

    /**
     * Calling this more than once adds another subscription to the same disposables.
     */
    fun startReporting() {
        val stateObservable = roomStateManager.observeChanges(
            RoomManagerState::hasActiveRoom,
            RoomManagerState::roomManagerType,
            RoomManagerState::roomId,
            RoomManagerState::hasJoinedAsSpeaker,
            RoomManagerState::connectionAudioSpaceState,
            RoomManagerState::userCohostState,
            RoomManagerState::playbackMode
        )

        disposables.add(
            stateObservable.subscribeWithHandlers(
                {
                    reporter.logError(it)
                    stopReporting()
                },
                { stopReporting() },
                { updateRoomState(it) }
            )
        )
    }

    private fun updateRoomState(state: RoomManagerState) {
        if (!state.hasActiveRoom) {
            stopReporting()
        } else {
            // The listener is registered once, when the first active state arrives
            if (connectionState == null) {
                // stopReporting resets connectionState to null. So an active state that follows an
                // inactive one registers the listener again.
                reporter.addContextListener(errorLogger)
            }
            connectionState = connectionStateLabel(state.connectionAudioSpaceState)
            userRole = userRoleLabel(state)
            voiceRoomId = state.roomId
        }
    }

    private fun addRoomContext(errorLog: ErrorReport) {
        // Fields that are still null are skipped, so a report gets only the context known so far.
        voiceRoomId?.let { errorLog.addContext("Voice room ID", it) }
        connectionState?.let { errorLog.addContext("Voice room connection state", it) }
        userRole?.let { errorLog.addContext("Voice room user role", it) }
    }

    /**
     * Built once per instance, so the same listener object is both added and removed.
     */
    private val errorLogger = ErrorReporter.ContextListener { addRoomContext(it) }

    /**
     * Reached from several paths. Removal runs even if the listener was never added, and nulling
     * connectionState re-arms registration.
     */
    private fun stopReporting() {
        reporter.removeContextListener(errorLogger)
        voiceRoomId = null
        connectionState = null
        userRole = null
    }

    companion object
}
