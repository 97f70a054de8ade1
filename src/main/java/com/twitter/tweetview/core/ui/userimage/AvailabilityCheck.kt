/*
 * Reports whether collab consume is enabled, as a no-argument function that lazy can use as its
 * initializer.
 */
package com.twitter.tweetview.core.ui.userimage

import unnamed.CreatorsCollabFlags

internal object AvailabilityCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        return CreatorsCollabFlags.isCollabConsumeEnabled()
    }
}
