package unnamed

/**
 * Subscription metadata.
 *
 * @property subscriptionGroupId The id of the subscription group.
 * @property parentProduct The parent product.
 */
data class SubscriptionsMetadata(
    val subscriptionGroupId: String?,
    val parentProduct: Product?


) : Metadata
