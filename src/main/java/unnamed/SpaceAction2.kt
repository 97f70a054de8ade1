/*
 * Sealed actions for a space: a countdown update, an end confirmation that notes the recording
 * state, stop and idle.
 */
package unnamed

sealed class SpaceAction2 {

    data class UpdateCountdownTimer(val expectedTimeout: Long) : SpaceAction2()

    data class ShowEndSpaceConfirmation(val isSpaceRecording: Boolean) : SpaceAction2()

    object SpaceStopAction : SpaceAction2()

    object SpaceIdleAction : SpaceAction2()
}
