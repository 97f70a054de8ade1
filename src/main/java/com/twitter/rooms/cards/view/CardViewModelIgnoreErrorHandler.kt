package com.twitter.rooms.cards.view

/**
 * **************** I G N O R E   E R R O R   H A N D L E R ****************
 */
internal object CardViewModelIgnoreErrorHandler : (Throwable) -> Unit {
    /**
     * Drops every throwable without logging it or changing state.
     */
    override fun invoke(t: Throwable) = Unit
}
