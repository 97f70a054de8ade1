/*
 * Handles a profile click by logging a "click" event and then dispatching an intent to open that
 * user's profile by username and user id.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceCardEvent
import unnamed.SpaceIntent

internal class ClickHandler(private val model: SpacesCardViewModel) : (SpaceCardEvent.ViewProfileClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.ViewProfileClicked) = model.run {
        logEvent("click")
        dispatchIntent(SpaceIntent.OpenProfile(event.username, event.userId))
    }
}
