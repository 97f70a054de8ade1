/*
 * Chooses source and section strings for newsletter subscribe logging: the profile module yields
 * "profile" and an empty section, other locations take both from the association, or empty strings
 * if it is null.
 */
package unnamed

class NewsletterScribeHelper() {

    fun scribeSourceOf(
        newsletterSourceType: SubscribeLocation,
        twitterScribeAssociation: ScribeAssociation2?
    ): String {
        return when (newsletterSourceType) {
            SubscribeLocation.ProfileModule -> "profile"
            else -> twitterScribeAssociation?.source() ?: ""
        }
    }
    fun scribeSectionOf(
        newsletterSourceType: SubscribeLocation,
        twitterScribeAssociation: ScribeAssociation2?
    ): String {
        return when (newsletterSourceType) {
            SubscribeLocation.ProfileModule -> ""
            else -> twitterScribeAssociation?.section() ?: ""
        }
    }

    companion object
}
