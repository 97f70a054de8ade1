/*
 * Looks for a rectify URL inside an unauthorized error; when one is found the card becomes Banned
 * carrying that URL, otherwise it is cleared to Idle.
 */
package com.twitter.rooms.cards.view

import com.twitter.periscope.auth.PeriscopeUnauthorizedException

internal class UnauthorizedErrorHandler(private val model: SpacesCardViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Each step is null-tolerant, so a null at any point yields a null URL.
        val rectifyUrl = PeriscopeUnauthorizedException.fromThrowable(error)?.error?.rectifyUrl
        rectifyUrl?.let {
            model.setState(UnauthorizedRedirectUpdate(it))
        } ?: model.setState(ClearUnauthorizedRedirectUpdate)
    }
}
