/*
 * Serializable singleton NavigationArgs carrying no data; all navigations share one instance.
 */
package com.twitter.navigation.subscriptions

import kotlinx.serialization.Serializable

import unnamed.NavigationArgs

@Serializable
object SubscriptionsComingSoonActivityContentViewArgs : NavigationArgs
