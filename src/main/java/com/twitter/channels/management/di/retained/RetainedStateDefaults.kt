/*
 * Gives implementers a default that opts them out of retaining state.
 */
package com.twitter.channels.management.di.retained

interface RetainedStateDefaults {
    fun shouldRetainState(): Boolean = false
}
