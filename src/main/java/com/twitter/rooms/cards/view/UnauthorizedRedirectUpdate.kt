/*
 * Reducer that replaces any current state with Banned, holding the rectify URL from
 * UnauthorizedErrorHandler.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Banned

internal class UnauthorizedRedirectUpdate(private val rectifyUrl: String) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return Banned(rectifyUrl)
    }
}
