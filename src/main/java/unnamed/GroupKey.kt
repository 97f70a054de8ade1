/*
 * Defines value-equal grouping keys by product category, either across all creators or per
 * creator; each subclass compares and hashes exactly the fields it holds, so keys work in hash
 * maps and sets.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

sealed class GroupKey {
    class CreatorAgnosticGroup(
        private val category: ProductType
    ) : GroupKey() {
        /**
         * Two agnostic keys with the same category are equal, but one is never equal to an indexed
         * key of that category.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreatorAgnosticGroup) return false

            if (category != other.category) return false

            return true
        }

        override fun hashCode(): Int {
            return category.hashCode()
        }

        override fun toString(): String {
            return "CreatorAgnosticGroup(category=$category)"
        }
    }

    class CreatorIndexedGroup(
        private val category: ProductType,
        private val creatorId: UserIdentifier
    ) : GroupKey() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreatorIndexedGroup) return false

            if (category != other.category) return false
            if (creatorId != other.creatorId) return false

            return true
        }

        override fun hashCode(): Int {
            // Hash is 31 * category hash + creator hash, covering the same fields equals compares.
            var result = category.hashCode()
            result = 31 * result + creatorId.hashCode()
            return result
        }

        override fun toString(): String {
            return "CreatorIndexedGroup(category=$category, creatorId=$creatorId)"
        }
    }
}
