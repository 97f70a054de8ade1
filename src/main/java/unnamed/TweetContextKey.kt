/*
 * Value key whose equality and hash depend only on the tweet id, so two keys for the same id act
 * as the same key in maps and sets.
 */
package unnamed

/**
 * Key identifying a tweet context by the tweet id.
 */
class TweetContextKey(id: Long) : AvatarNuxMarker {
    val tweetId: Long = id

    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is TweetContextKey) return false
      val that = o
      return tweetId == that.tweetId
    }

    override fun hashCode(): Int {
      return tweetId.hashCode()
    }

    override fun toString(): String {
      return "TweetContextKey(id=$tweetId)"
    }
}
