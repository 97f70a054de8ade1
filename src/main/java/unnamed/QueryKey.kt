/*
 * Search key that matches without regard to case: equals and hashCode both lowercase the string
 * with the same locale, so "Cats" and "cats" with the same search type are equal and hash alike.
 */
package unnamed

public class QueryKey @JvmOverloads constructor(public val string: String?, public val searchType: Int = 0) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryKey) return false

        // Normalize both queries for comparison
        val thisQuery = string?.lowercase(LocaleUtils.getLocale())
        val otherQuery = other.string?.lowercase(LocaleUtils.getLocale())

        // A null query equals only another null query, and the search types must also match.
        return thisQuery == otherQuery && searchType == other.searchType
    }

    public override fun hashCode(): Int {
        // This must use the same normalisation as equals, or equal keys could land in different
        // hash buckets.
        val normalizedQuery = string?.lowercase(LocaleUtils.getLocale())
        return combinedHash(normalizedQuery, searchType)
    }

    public override fun toString(): String {
        return "QueryKey(string=" + string + ", searchType=" + searchType + ")"
    }
}
