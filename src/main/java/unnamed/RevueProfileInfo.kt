/*
 * Holds a username with profile page and image URLs, compared by value.
 */
package unnamed

data class RevueProfileInfo(
    val username: String,
    val profileUrl: String,
    val profileImageUrl: String
)
