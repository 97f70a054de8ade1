/*
 * Checks that LiveEventConfiguration survives both of the ways it is passed between screens. A
 * configuration with a post, source, timeline source id and unmute flag is sent round trip through
 * ArgsDecoder's bundle and must come back equal. It is also written into intent extras and read
 * back with fromIntent, which keeps the post and source but not the timeline source id. An empty
 * intent has to give a configuration with no valid event.
 */
package com.twitter.model.liveevent

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ArgsDecoder
import unnamed.CachedUser
import unnamed.Tweet

@RunWith(RobolectricTestRunner::class)
class LiveEventConfigurationTest {

    /**
     * The post carries its own id, text and author, so a round trip can be checked on nested
     * fields.
     */
    private val tweet = Tweet.Builder().setTweetId(7).setText("Kick-off")
        .setUser(CachedUser.Builder().setUserId(42).setScreenName("sky").build()).build()

    @Test
    fun aConfigurationKeepsItsPostAsScreenArgumentsAndAsIntentExtras() {
        val configuration = LiveEventConfiguration.Builder("1234").withTweet(tweet)
            .withSource("dock").withTimelineSourceId("ts").withShouldStartUnmuted(true).build()

        // Equality covers every field, so the bundle path is expected to lose nothing.
        val decoded = ArgsDecoder.decode(ArgsDecoder.toBundle(configuration), LiveEventConfiguration::class.java)!!
        assertEquals(configuration, decoded)
        assertEquals("Kick-off", decoded.tweet!!.text)

        val intent = Intent()
        // injectIntentExtras writes into the given intent instead of returning a new one.
        configuration.injectIntentExtras(intent)
        val fromIntent = LiveEventConfiguration.fromIntent(intent)
        assertEquals(7L, fromIntent.tweet!!.id)
        assertEquals("dock", fromIntent.source)
        // The timeline source is not written to the extras.
        assertNull(fromIntent.timelineSourceId)
        // An intent with no extras gives a configuration, not null, but without a valid event.
        assertFalse(LiveEventConfiguration.fromIntent(Intent()).hasValidEvent())
    }
}
