/*
 * Callback that receives a tweet together with one media item.
 */
package unnamed

interface ResultListener3 {
  fun onResult(tweet: Tweet2, mediaItem: TimelineMediaItem)
}
