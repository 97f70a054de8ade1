/*
 * Holds two nullable asset URLs, a border and a fill, compared by value.
 */
package unnamed

class CustomHeartAssetUrls(
    var borderUrl: String?,
    var fillUrl: String?
) {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is CustomHeartAssetUrls -> return false
            borderUrl != other.borderUrl -> return false
            fillUrl != other.fillUrl -> return false

        }
        return true
    }

    override fun hashCode(): Int {
        // Both fields are var, so the hash follows their current values; a null URL counts as 0,
        // so two all-null holders hash to 0*31+0 = 0 and are also equal.
        return (borderUrl?.hashCode() ?: 0) * 31 + (fillUrl?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CustomHeartAssetUrls(borderUrl=$borderUrl, fillUrl=$fillUrl)"
    }
}
