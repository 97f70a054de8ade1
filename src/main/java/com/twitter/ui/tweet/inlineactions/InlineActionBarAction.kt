package com.twitter.ui.tweet.inlineactions

import android.view.View
import unnamed.ActionSource
import unnamed.Tweet
import unnamed.TweetActionType

/**
 * An inline action that an action bar performs.
 *
 * @property interactionType how is the user interacting with the tweet/element.
 * @property actionType what action is the user performing on the tweet.
 * @property tweet the tweet that the action is occurring upon.
 * @property targetView the view which was interacted with.
 */
data class InlineActionBarAction(
    val interactionType: InteractionType,
    val actionType: TweetActionType,
    val tweet: Tweet,
    val targetView: View,
    val actionSource: ActionSource
) {
    /** Describes how the tweet/element is being interacted with. */
    enum class InteractionType {
        /**
         * Equality and hashCode cover all five properties, including targetView and tweet, so two
         * actions match only when every property is equal.
         */
        LONG_CLICK,
        CLICK
    }
}
