/*
 * Sealed set of audience choices: private, public, trusted friends with an icon resource and
 * label, or a community whose id and color are nullable and whose flags default to false.
 */
package unnamed

sealed class AudienceOption : EmptyMarker18 {


    object ForPrivate : AudienceOption()


    data class ForTrustedFriends(
        val trustedFriendsIconDrawableRes: Int,
        val trustedFriendsTextString: String
    ) : AudienceOption()


    object ForPublic : AudienceOption()


    data class ForCommunity(
        val communityRestId: String? = null,
        val communityThemeColor: Int? = null,
        val visibility: Boolean = false,
        val shouldDisplayLink: Boolean = false
    ) : AudienceOption()
}
