/*
 * Defines the dashboard's arguments as a field-less serializable singleton that implements
 * DmInboxContract.
 */
package com.twitter.creator.impl.settings.dashboard

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
object DashboardArgs : DmInboxContract
