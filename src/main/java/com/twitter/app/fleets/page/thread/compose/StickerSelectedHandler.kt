/*
 * Handles the Initialized event by calling startingMode.show() and then sending FleetStickerArgs
 * on additionalMediaGallerySubject; the event's fields are never read.
 */
package com.twitter.app.fleets.page.thread.compose

import com.twitter.app.fleets.stickers.FleetStickerArgs
import unnamed.FleetComposeEvent

internal class StickerSelectedHandler(private val viewModel: FleetComposeViewModel) :
    (FleetComposeEvent.Initialized) -> Unit {
    override fun invoke(event: FleetComposeEvent.Initialized) {
        viewModel.startingMode.show()
        viewModel.additionalMediaGallerySubject.send(FleetStickerArgs)
    }
}
