/*
 * Serializable dashboard list entry for one order, holding its user, payment, platform, timestamp
 * and state.
 */
package com.twitter.creator.impl.settings.dashboard.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.BroadcastState2

/**
 * itemId defaults to orderNumber's hashCode widened to Long, so equal order numbers give equal
 * ids; userHandle defaults to userName.
 */
@Serializable
@SerialName("dashboard_order_item")
data class DashboardOrderItem(
    val avatarUrl: String,
    val userName: String,
    val orderNumber: String,
    val orderPay: String?,
    val platform: String,
    val timestamp: Long,
    val state: BroadcastState2,
    val refundedAt: Long = 0L,
    override val itemId: Long = orderNumber.hashCode().toLong(),
    val userHandle: String = userName,
) : DashboardListItem()
