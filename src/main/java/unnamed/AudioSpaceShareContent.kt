/*
 * Sealed share-content type whose one variant carries a shared ApiTweet.
 */
package unnamed

sealed class AudioSpaceShareContent {
    data class AudioSpaceSharedTweet(val tweet: ApiTweet) : AudioSpaceShareContent()
}
