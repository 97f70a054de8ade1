package unnamed

/**
 * Data that wraps an IAP Product and their related Super Follow perks
 */
data class SuperFollowProduct(
    override val googlePlayStoreId: String,
    val benefitsData: AudienceRewardsBenefitsData,
    val iapProduct: InAppPurchaseProduct
) : Labeled
