/*
 * Receives each TweetFavoriteAction through its single handle method.
 */
package unnamed

interface EventListener2 {
    fun handle(event: TweetFavoriteAction)
}
