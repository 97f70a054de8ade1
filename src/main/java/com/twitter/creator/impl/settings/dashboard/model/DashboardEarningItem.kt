/*
 * Holds one earning row of the dashboard list, serialized as "dashboard_earning_item", with ticket
 * counts, broadcast state, creator details and its participant orders.
 */
package com.twitter.creator.impl.settings.dashboard.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.BroadcastState2

/**
 * itemId defaults to restId's hash widened to Long, or 0 when restId is null, so rows without
 * restId share id 0; participants is the only mutable field.
 */
@Serializable
@SerialName("dashboard_earning_item")
data class DashboardEarningItem(
    val earningTitle: String?,
    val ticketPriceLocalised: String? = null,
    val ticketsMax: Int,
    val state: BroadcastState2,
    val timestamp: Long,
    var participants: List<DashboardOrderItem> = emptyList(),
    val ticketsSold: Int = 0,
    val creatorUsername: String? = null,
    val creatorAvatarUrl: String? = null,
    val restId: String? = null,
    override val itemId: Long = restId?.hashCode()?.toLong() ?: 0,
) : DashboardListItem()
