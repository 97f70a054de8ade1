/*
 * Enumerates campaign eligibility outcomes, each carrying its own name as a string, with an enum
 * serializer and an eligibility check.
 */
package unnamed

enum class EligibilityReason(private val type: String) {
    Eligible("Eligible"),
    EligibleWithPreviousCampaign("EligibleWithPreviousCampaign"),
    IneligibleCampaignRunning("IneligibleCampaignRunning"),
    IneligibleTweet("IneligibleTweet"),
    IneligibleUserUnauthorized("IneligibleUserUnauthorized"),
    Unknown("Unknown");

    companion object {
        val serializer: Serializer2<EligibilityReason> =
            DisplayTypeSerializer.getEnumSerializer(EligibilityReason::class.java)

        @JvmStatic
        fun isEligible(reason: EligibilityReason): Boolean {
            // Only Eligible and EligibleWithPreviousCampaign count as eligible; every other
            // reason, including Unknown, returns false.
            return reason == EligibleWithPreviousCampaign || reason == Eligible
        }

    }
}
