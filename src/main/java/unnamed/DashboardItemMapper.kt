/*
 * Maps audio-space records into creator-dashboard earning and order items. Prices come from a map
 * keyed by ticket group id, and order status comes from one shared helper that gives refunds
 * priority over the stored state. Missing metadata falls back to zero, empty or null values
 * instead of throwing.
 */
package unnamed

import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem
import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem

fun toEarningItem(
    item: AudioSpace3,
    productPriceMap: Map<String, String>,
    audioSpaceSlices: ItemHolder
): DashboardEarningItem {
    // Start time uses scheduledStart, then createdAt, then 0L. Each slice becomes an order item
    // priced from the same map.
    return DashboardEarningItem(
        item.metadata?.title,
        lookupProductPrice(item.metadata?.ticketGroupId, productPriceMap),
        item.metadata?.ticketTotal ?: 0,
        resolveOrderStatus(item.metadata),
        item.metadata?.scheduledStart ?: item.metadata?.createdAt ?: 0L,
        audioSpaceSlices.items.map {
            toOrderItem(it, productPriceMap)
        },
        item.metadata?.ticketSold ?: 0,
        item.metadata?.creatorUser?.screenName,
        item.metadata?.creatorUser?.profileImageUrl,
        item.audioSpaceId
    )
}

/**
 * Missing names, images and ids become empty strings, and missing times become 0L.
 */
fun toOrderItem(item: AudioSpacePlatformResult, productPriceMap: Map<String, String>): DashboardOrderItem {
    return DashboardOrderItem(
        item.results?.profileImageUrl ?: "",
        item.results?.username ?: "",
        item.audioSpace?.audioSpaceId ?: "",
        lookupProductPrice(item.audioSpace?.metadata?.ticketGroupId, productPriceMap),
        item.platform,
        item.audioSpace?.metadata?.scheduledStart ?: 0L,
        resolveOrderStatus(item.audioSpace?.metadata),
        item.audioSpace?.metadata?.refundedAt ?: 0L
    )
}

private fun lookupProductPrice(ticketGroupId: String?, productMap: Map<String, String>): String? {
    // A null ticket group id is looked up under the empty-string key, and a key the map lacks
    // gives null.
    return productMap[ticketGroupId ?: ""]
}

/**
 * With no metadata the status is TIMED_OUT.
 */
private fun resolveOrderStatus(metadata: AudioSpaceMetadata?): BroadcastState2 {
    if (metadata == null) {
        return BroadcastState2.TIMED_OUT
    }

    val refundedAt = metadata.refundedAt
    // A refund time above zero wins over the stored state. For example, refundedAt 0 or null falls
    // through to fromState, while refundedAt 5 gives REFUNDED.
    return if (refundedAt != null && refundedAt > 0) {
        BroadcastState2.REFUNDED
    } else {
        BroadcastState2.fromState(metadata.state)
    }
}
