/*
 * Handles ShowSettings by doing nothing: no state change and no event dispatch.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal object NoOpIntentHandler : (ReactionSheetEvent.ShowSettings) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.ShowSettings) = Unit
}
