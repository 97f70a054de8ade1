/*
 * Callback that takes a space entity id and sends ShowSpaceSFAccess only when the current user's
 * space_entity_nux switch is on; after that it always sends a toaster event carrying that id.
 */
package com.twitter.rooms.ui.audiospace

import com.twitter.util.user.UserIdentifier
import unnamed.FeatureSwitches
import unnamed.ShareSheetAction

internal class SpaceEntityNuxHandler constructor(val model: RoomAudioSpaceViewModel) : ((Long) -> Unit) {
    fun onEntityIdChanged(spaceEntityId: Long) {
        if (FeatureSwitches.get(UserIdentifier.getCurrent()).isEnabled("space_entity_nux")) {
            model.sendEvent(ShareSheetAction.ShowSpaceSFAccess)
        }
        model.sendEvent(ShareSheetAction.ShowSpaceEntityTweetedToaster(spaceEntityId))
    }

    override fun invoke(p1: Long) = onEntityIdChanged(p1)
}
