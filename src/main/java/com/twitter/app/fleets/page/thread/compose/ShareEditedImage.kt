/*
 * Fetches media from composerModeSubject(state).getMedia(3) and, when it is an EditableImage, runs
 * shareImage for it on the background scheduler. Any other result, null included, fails the
 * is-check, so an IllegalStateException is reported to ErrorReporter and no work is scheduled.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.BackgroundExecutor
import unnamed.EditImageArgs
import unnamed.EditableImage
import unnamed.ErrorReporter
import unnamed.FleetComposeViewState
import unnamed.Schedulers

internal class ShareEditedImage(private val viewModel: FleetComposeViewModel) :
    (FleetComposeViewState) -> Unit {

    override fun invoke(state: FleetComposeViewState) {
        with(viewModel.composerModeSubject(state)) {
            val media = getMedia(3)
            if (media is EditableImage) {
                BackgroundExecutor.execute(Schedulers.background()) {
                    shareImage(viewModel, media)
                }
            } else {
                ErrorReporter.report(IllegalStateException("Editable image unavailable from crop"))
            }
        }
    }

    private companion object {

        /**
         * Runs on the background scheduler. Builds EditImageArgs with scribe section "fleets",
         * editor type 2 and a locked editor, then passes them to fleetsScribeReporter.cancel.
         */
        private fun shareImage(viewModel: FleetComposeViewModel, editableImage: EditableImage) {
            val resultHandler = viewModel.fleetsScribeReporter
            resultHandler.cancel(
                EditImageArgs.newBuilder()
                    .setEditableImage(editableImage)
                    .setScribeSection("fleets")
                    .setEditorType(2)
                    .setLockEditor(true)
                    .build()
            )
        }
    }
}
