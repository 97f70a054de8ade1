/*
 * Defines a closed set of items: two stateless singletons for placeholder and loading slots, and
 * two data-carrying items whose equality, hashing and text form are written out by hand over every
 * constructor field. The singletons are objects, so they compare by identity, while the two
 * classes compare by value.
 */
package unnamed

sealed class NarrowcastItem {

    object PlaceholderItem : NarrowcastItem()

    object LoadingItem : NarrowcastItem()

    class CommunitiesNarrowcastItem(
        val title: String,
        val memberCount: Long,
        val restId: String,
        val themeColorRes: Int,
        val imageUrl: String?
    ) : NarrowcastItem() {

        /**
         * Compares all five fields, memberCount included, so the same community with a changed
         * count is unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is CommunitiesNarrowcastItem) {
                return false
            }

            if (title != other.title) {
                return false
            }

            if (memberCount != other.memberCount) {
                return false
            }

            if (restId != other.restId) {
                return false
            }

            if (themeColorRes != other.themeColorRes) {
                return false
            }

            if (imageUrl != other.imageUrl) {
                return false
            }

            return true
        }

        /**
         * Folds the fields with multiplier 31 in the same order as equals. A null imageUrl adds 0,
         * which keeps the hash consistent with equals.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = result * 31 + memberCount.hashCode()
            result = result * 31 + restId.hashCode()
            result = result * 31 + themeColorRes
            return result * 31 + (imageUrl?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "CommunitiesNarrowcastItem(title=" + title + ", memberCount=" + memberCount + ", restId=" + restId + ", themeColorRes=" + themeColorRes + ", imageUrl=" + imageUrl + ')'
        }
    }

    class TrustedFriendsNarrowcastItem(
        val restId: Long = 0L,
        val peopleCount: Int = 0,
        val creatorScreenName: String = ""
    ) : NarrowcastItem() {

        /**
         * Field-by-field value comparison over restId, peopleCount and creatorScreenName.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is TrustedFriendsNarrowcastItem) {
                return false
            }

            if (restId != other.restId) {
                return false
            }

            if (peopleCount != other.peopleCount) {
                return false
            }

            if (creatorScreenName != other.creatorScreenName) {
                return false
            }

            return true
        }

        /**
         * Example: restId 1 and peopleCount 2 give (1*31+2)*31 = 1023, before the screen name's
         * hash is added.
         */
        override fun hashCode(): Int {
            var result = restId.hashCode()
            result = result * 31 + peopleCount
            return result * 31 + creatorScreenName.hashCode()
        }

        override fun toString(): String {
            return "TrustedFriendsNarrowcastItem(restId=" + restId + ", peopleCount=" + peopleCount + ", creatorScreenName=" + creatorScreenName + ')'
        }
    }
}
