/*
 * A reducer that keeps every other field of the state and sets only the display module type to
 * NONE.
 */
package com.twitter.business.profilemodule.modulecontainer

import unnamed.CardLinkType
import unnamed.ProfileModuleViewState

internal object SetNoneStateReducer : (ProfileModuleViewState) -> ProfileModuleViewState {

    override fun invoke(setState: ProfileModuleViewState): ProfileModuleViewState {
        return setState.copy(displayModuleType = CardLinkType.NONE)
    }
}
