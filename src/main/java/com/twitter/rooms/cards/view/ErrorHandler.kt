/*
 * Handles a failure by first resetting broadcast state, then mapping the error to a message: a
 * message gives a Banned state carrying it, and null clears to Idle.
 */
package com.twitter.rooms.cards.view

internal class ErrorHandler(private val model: SpacesCardViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Resets the broadcast state using all default arguments
        model.updateBroadcastState()
        val errorMessage = model.errorMapper.mapError(error)
        errorMessage?.let {
            model.setState(ErrorStateUpdate(it))
        } ?: model.setState(ClearErrorStateUpdate)
    }
}
