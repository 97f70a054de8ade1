/*
 * A sealed set of navigation events. Four scribe events carry the same account id, profile,
 * subscribe location and optional association. NavigateToRevue carries a profile URL, and Empty
 * carries nothing. The data classes compare by field values, and the sealed parent lets a when
 * over these types be exhaustive with no else branch.
 */
package unnamed

sealed class RevueNavigation {

    /**
     * The four scribe events have identical fields and differ only by type, so a handler must
     * switch on the class to tell them apart.
     */
    data class ScribeGoToRevueButtonClick(
        val revueAccountId: String,
        val currentProfile: TwitterUser,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation?
    ) : RevueNavigation()

    data class ScribeAddEmailToTwitterClick(
        val revueAccountId: String,
        val currentProfile: TwitterUser,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation?
    ) : RevueNavigation()

    data class ScribeEmailNeededSheetImpression(
        val revueAccountId: String,
        val currentProfile: TwitterUser,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation?
    ) : RevueNavigation()

    data class ScribeEmailNeededSheetDismiss(
        val revueAccountId: String,
        val currentProfile: TwitterUser,
        val newsletterSource: SubscribeLocation,
        val twitterScribeAssociation: ScribeAssociation?
    ) : RevueNavigation()

    data class NavigateToRevue(
        val profileUrl: String
    ) : RevueNavigation()

    object Empty : RevueNavigation()

}
