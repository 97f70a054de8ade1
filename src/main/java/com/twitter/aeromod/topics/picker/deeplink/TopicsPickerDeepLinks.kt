/*
 * Builds the intent for a topics picker deep link. deepLinkToTopicsPicker hands creation to
 * IntentFactory.createUserIntent, whose block picks the target by a feature switch. When
 * "topics_discovery_topic_picker_page_enabled" is on, the intent opens the topics picker with the
 * extras' topic id; otherwise it opens the guide timeline and ignores the extras.
 */
package com.twitter.aeromod.topics.picker.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.ActivityArgsIntentFactory
import unnamed.DestinationType
import unnamed.FeatureSwitches
import unnamed.IntentFactory
import unnamed.TimelineDestination
import unnamed.TopicsPickerArgs

object TopicsPickerDeepLinks {
    @JvmStatic
    fun deepLinkToTopicsPicker(context: Context, extras: Bundle): Intent = IntentFactory.createUserIntent(context) {
        buildPickerIntent(extras, context)
    }

    private fun buildPickerIntent(extras: Bundle, context: Context) = if (FeatureSwitches.instance().isEnabled("topics_discovery_topic_picker_page_enabled")) {
        // getString returns null when the "topic_id" extra is absent, and that null is passed to
        // setTopicId unchanged.
        val topicId: String? = extras.getString("topic_id")
        ActivityArgsIntentFactory.instance().createIntent(
            context,
            TopicsPickerArgs.Builder().setTopicId(topicId).build())
    } else {
        ActivityArgsIntentFactory.instance().createIntent(
            context,
            TimelineDestination.of(DestinationType.GUIDE)
        )
    }
}
