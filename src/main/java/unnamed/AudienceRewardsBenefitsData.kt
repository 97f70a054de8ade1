package unnamed

/**
 * [AudienceRewardsBenefitsData] holds an [intro] and a [List] of [BenefitInfo] items.
 */
data class AudienceRewardsBenefitsData(
    val intro: String,
    val benefits: List<BenefitInfo>
)
