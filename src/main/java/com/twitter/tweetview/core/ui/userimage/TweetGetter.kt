/*
 * Maps a view state to its contextual tweet, as a function object that can be passed to map.
 */
package com.twitter.tweetview.core.ui.userimage

import unnamed.Tweet2
import unnamed.TweetViewViewState

internal object TweetGetter : Function1<TweetViewViewState, Tweet2> {
    override fun invoke(state: TweetViewViewState): Tweet2 {
        return state.contextualTweet
    }
}
