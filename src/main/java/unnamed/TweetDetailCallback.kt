/*
 * ViewHost over a TweetView that can also show or hide its details.
 */
package unnamed

import com.twitter.tweetview.core.TweetView

interface TweetDetailCallback : ViewHost<TweetView> {

    fun setDetailsVisible(visible: Boolean)
}
