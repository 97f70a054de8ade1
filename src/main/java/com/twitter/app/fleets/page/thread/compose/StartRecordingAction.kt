/*
 * Starts recording: resets the state through StartRecordingResetState, sets isRecording, starts
 * fleetTweetPostedSubject and emits true on composerPopulatedSubject. Hands-free recording and the
 * new-fleet prompt follow only when their conditions hold.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FeedItems

internal class StartRecordingAction(
    private val viewModel: FleetComposeViewModel
) : () -> Unit {
    override fun invoke() =
        with(viewModel) {
            reduceState(StartRecordingResetState)
            isRecording = true
            fleetTweetPostedSubject.start()
            composerPopulatedSubject.onNext(true)
            if (cameraController.captureMode == FeedItems.HANDS_FREE) {
                startHandsFreeRecording()
            }
            if (newFleetTweet) {
                newFleetPrompt.showNext()
            }
        }

}
