/*
 * Error callback that discards every throwable it receives, with no action.
 */
package com.twitter.rooms.ui.core.schedule.details

internal object IgnoreErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        /* Ignored */
    }
}
