/*
 * Builds a community URL by appending the given id, unescaped, to a fixed base path.
 */
package unnamed

class CommunityUrlBuilder {
    fun buildCommunityUrl(communityRestId: String): String {
        return "https://twitter.com/i/communities/$communityRestId"
    }

    private companion object
}
