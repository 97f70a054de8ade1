/*
 * Mutable pair of a tweet-item set and a display location, with equality, hashing and text built
 * from both fields.
 */
package unnamed

class DynamicAdRequestTweets(
    private val _tweets: MutableSet<TweetItem>,
    private var _displayLocation: DisplayLocation
) {
    /**
     * Returns the backing set itself as a read-only view, so readers see later updates.
     */
    val tweets: Set<TweetItem> get() = _tweets
    val displayLocation: DisplayLocation get() = _displayLocation

    /**
     * The new location and items overwrite the old ones in place. The items are copied into the
     * existing set, so duplicates collapse.
     */
    internal fun update(tweets: Collection<TweetItem>, displayLocation: DisplayLocation) {
        this._displayLocation = displayLocation
        this._tweets.clear()
        this._tweets.addAll(tweets)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicAdRequestTweets) return false

        if (_tweets != other._tweets) return false
        if (_displayLocation != other._displayLocation) return false

        return true
    }

    /**
     * The hash depends on mutable fields, so it changes after update.
     */
    override fun hashCode(): Int {
        var result = _tweets.hashCode()
        result = 31 * result + _displayLocation.hashCode()
        return result
    }

    override fun toString(): String =
        "DynamicAdRequestTweets(_tweets=$_tweets, _displayLocation=$_displayLocation)"
}
