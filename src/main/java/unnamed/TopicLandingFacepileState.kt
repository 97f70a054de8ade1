/*
 * View state holding one profile image URL, with equality, hash code and string form all based
 * only on that URL.
 */
package unnamed

class TopicLandingFacepileState(
    val userProfileImgUrl: String
) : ViewState2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicLandingFacepileState) return false

        if (userProfileImgUrl != other.userProfileImgUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return userProfileImgUrl.hashCode()
    }

    override fun toString(): String {
        return "TopicLandingFacepileState(userProfileImgUrl=$userProfileImgUrl)"
    }
}
