/*
 * Turns a spaces deep link's extras into an Intent: deepLinkToSpaces hands a builder lambda to
 * IntentFactory.createUserIntent, and buildSpacesIntent reads the "id" extra into a home-timeline
 * destination that ActivityArgsIntentFactory converts to an Intent.
 */
package com.twitter.features.rooms

import android.content.Context
import android.content.Intent
import android.os.Bundle

import unnamed.ActivityArgsIntentFactory
import unnamed.DestinationType
import unnamed.IntentFactory
import unnamed.TimelineDestination

/**
 * Builds [Intent]s for rooms deep links.
 */
object RoomsDeepLinks {
    @JvmStatic
    fun deepLinkToSpaces(context: Context, extras: Bundle): Intent =
        IntentFactory.createUserIntent(context) {
            buildSpacesIntent(extras, context)
        }

    private fun buildSpacesIntent(extras: Bundle, context: Context): Intent {
        // A missing "id" gives null, which is passed on unchanged to setSpaceId.
        val id = extras.getString("id")
        val navRequest = TimelineDestination.TimelineDestinationBuilder()
            .setDestinationIdentifier(DestinationType.HOME.destinationIdentifier)
            .setSpaceId(id)
            .build()
        return ActivityArgsIntentFactory.getInstance().createIntent(context, navRequest)
    }
}
