/*
 * Pairs a Play Store product id with benefits data and its billing product.
 */
package unnamed

data class SuperFollowBillingProduct(
    override val googlePlayStoreId: String,
    val benefitsData: AudienceRewardsBenefitsData,
    val billingProduct: Product2,
) : Labeled2
