/*
 * Event listener that accepts tweet favorite actions and ignores every one.
 */
package unnamed

class NoOpActionHandler2 : EventListener2 {
    override fun handle(action: TweetFavoriteAction) {
        // Do nothing
    }
}
