/*
 * Serializable navigation arguments for the order details screen, carrying an optional dashboard
 * item that defaults to null.
 */
package com.twitter.creator.impl.settings.details.order

import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
class OrderDetailsArgs(
    val item: DashboardListItem? = null,
) : NavigationArgs
