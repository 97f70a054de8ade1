/*
 * Reducer that wraps the edited image from an EditImageActivityResult in a DraftAttachment, then a
 * MediaAttachment, and stores that as mediaAttachment.
 */
package com.twitter.app.fleets.page.thread.compose

import com.twitter.navigation.media.EditImageActivityResult
import unnamed.DraftAttachment
import unnamed.FleetComposeViewState
import unnamed.MediaAttachment

internal class EditableImageState(
    private val result: EditImageActivityResult
) : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState): FleetComposeViewState {
        // result.editableImage must be non-null: otherwise !! throws NullPointerException here,
        // before any copy of the state is made.
        val draftAttachment = DraftAttachment(result.editableImage!!)
        return viewState.copy(mediaAttachment = MediaAttachment(draftAttachment))
    }
}
