package com.twitter.analytics.tracking

import android.content.Intent

/** The tracking data that the intents starting the app's screens carry: where the screen was opened from. */
class TrackingEvent {
    companion object {
        /** Hands the launching intent's referring event namespace (`ReferringEventNamespace.kt`'s extra) on to the intent that it starts. */
        @JvmStatic
        fun copyTrackingData(to: Intent, from: Intent?) {
            from?.getByteArrayExtra("arg_referring_event_namespace")?.let { to.putExtra("arg_referring_event_namespace", it) }
        }
    }
}
