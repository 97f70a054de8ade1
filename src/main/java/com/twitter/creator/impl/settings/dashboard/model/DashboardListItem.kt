/*
 * Serializable sealed base for dashboard list entries; each subclass supplies a Long itemId.
 */
package com.twitter.creator.impl.settings.dashboard.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("dashboard_list_item")
sealed class DashboardListItem() {
    abstract val itemId: Long
}
