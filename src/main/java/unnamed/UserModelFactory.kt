/*
 * Builds ScribeItem records for a user id and sets both flag fields from the profile user's
 * friendship; the newsletter variant also attaches the subscribe location.
 */
package unnamed

class UserModelFactory {
    fun createUser(id: String, profileUser: TwitterUser): ScribeItem {
        // id.toLong() throws NumberFormatException for a non-numeric id such as "12a".
        return ScribeItem.Builder()
            .setId(id.toLong())
            .setFlags(FlagUtils2.isFlag2(profileUser.friendship))
            .setExtraFlags(FlagUtils2.isFlag1(profileUser.friendship))
            .build()
    }

    fun createNewsletterUser(
        id: String,
        profileUser: TwitterUser,
        newsletterSource: SubscribeLocation
    ): ScribeItem {
        return ScribeItem.Builder()
            .setId(id.toLong())
            .setFlags(FlagUtils2.isFlag2(profileUser.friendship))
            .setExtraFlags(FlagUtils2.isFlag1(profileUser.friendship))
            .setNewsletter(
                NewsletterDetails.Builder()
                    .setSubscribeLocation(newsletterSource.string)
                    .build()
            ).build()
    }

}
