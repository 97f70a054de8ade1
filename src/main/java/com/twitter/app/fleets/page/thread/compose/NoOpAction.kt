/*
 * Callback that does nothing, for places needing a () -> Unit.
 */
package com.twitter.app.fleets.page.thread.compose

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
