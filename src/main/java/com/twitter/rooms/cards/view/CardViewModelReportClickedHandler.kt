package com.twitter.rooms.cards.view

import unnamed.SpaceCardEvent

/**
 * **************** R E P O R T   C L I C K E D   H A N D L E R ****************
 */
class CardViewModelReportClickedHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent
.ReportClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.ReportClicked) {
        // The event's fields are not read; the report targets the view model's own space.
        spacesCardViewModel.reportSpace()
    }
}
