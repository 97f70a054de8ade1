package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent
import unnamed.SpaceDetailsState
import unnamed.SpaceEffect

private class CopySpaceLinkHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (ShareSheetEvent.CopyLinkEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.CopyLinkEvent) {
        model.withState {
            // Other states, and a Live broadcast with a blank subtitle, end here without any
            // effect.
            if (it is SpaceDetailsState.Live) {
                val subtitleText = it.space.broadcast.subtitleText
                // Only a broadcast with a non-blank subtitle has a link to copy; the link carries the broadcast id
                if (!subtitleText.isNullOrBlank()) {
                    val broadcast = it.space.broadcast
                    model.emitEffect(SpaceEffect.CopyLink(broadcast.id()))
                }
            }
        }
    }
}
