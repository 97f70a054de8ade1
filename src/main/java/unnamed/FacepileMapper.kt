/*
 * Turns optional facepile input into search filter settings: the sort order carries over and each
 * user becomes a composite key built from its id, profile image URL and name, while null input
 * yields null.
 */
package unnamed

object FacepileMapper {
    fun toFacepile(facepile: FacepileInput?): SearchFilterSettings? {
        if (facepile == null) {
            return null
        }

        return SearchFilterSettings.Builder().setSortOrder(facepile.sortOrder).setFilters(
            facepile.users.map { user ->
                CompositeKey.CompositeKeyBuilder()
                    .setAccountId(user.id)
                    .setUserName(user.profileImageUrl)
                    .setScreenName(user.name)
                    .build()
            }
        ).build()
    }
}
