/*
 * Filter values whose toString gives the lowercase hyphenated text instead of the constant name.
 */
package unnamed

enum class TweetAuthorFilter(private val value: String) {
    Author("author"),
    LikedByAuthor("liked-by-author");

    override fun toString(): String {
        return value
    }
}
