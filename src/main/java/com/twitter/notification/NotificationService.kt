package com.twitter.notification

import android.content.Intent

/**
 * The notification layer's service, written from its one call: the tap screen
 * (NotificationDispatchActivity) tells it of each target intent that a tap started. What the push
 * layer (left out of the build) does after a tap is named in no file, so it does nothing with it.
 */
class NotificationService private constructor() {

    /** A notification's target intent was started from its tap. */
    fun onIntentDispatched(intent: Intent) {
    }

    companion object {
        private val instance = NotificationService()

        @JvmStatic
        fun get(): NotificationService = instance
    }
}
