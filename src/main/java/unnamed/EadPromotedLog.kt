/*
 * Immutable record; only unifiedCardEvent and engagementMetadata may be null.
 */
package unnamed

data class EadPromotedLog(
    val title:String,
    val impressionId: String,
    val cardType: String,
    val timeStamp: Long,
    val unifiedCardEvent: String?,
    val engagementMetadata: String?
)
