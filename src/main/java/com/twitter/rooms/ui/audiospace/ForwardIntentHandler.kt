/*
 * Forwards the content carried by a confirmed delete-shared-content intent to the dispatcher
 * unchanged; it reads no room state.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ActionDispatcher
import unnamed.ChatDetailAction

internal class ForwardIntentHandler(
    private val dispatcher: ActionDispatcher
) : (ChatDetailAction.ConfirmedDeleteSharedContent) -> Unit {
    override fun invoke(intent: ChatDetailAction.ConfirmedDeleteSharedContent) = dispatcher.dispatch(intent.content)

}
