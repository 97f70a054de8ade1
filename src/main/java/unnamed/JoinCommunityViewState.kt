/*
 * View state for a join-community screen, pairing a community with whether joining goes through a
 * request; equality and hashing use both fields.
 */
package unnamed

class JoinCommunityViewState(
    val community: Community2,
    val requestToJoin: Boolean
) : EmptyMarker18 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinCommunityViewState) return false

        if (community != other.community) return false
        if (requestToJoin != other.requestToJoin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = community.hashCode()
        // The boolean adds 1 or 0, so the hash is 31 * community hash plus that.
        result = 31 * result + if (requestToJoin) 1 else 0
        return result
    }

    override fun toString(): String {
        return "JoinCommunityViewState(community=$community, requestToJoin=$requestToJoin)"
    }
}
