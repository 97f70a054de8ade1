/*
 * Reducer that ignores its input and returns Idle; UnauthorizedErrorHandler applies it when no
 * rectify URL is found.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Idle

internal object ClearUnauthorizedRedirectUpdate : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return Idle
    }
}
