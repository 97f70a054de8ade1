/*
 * Data-free, serializable navigation arguments for the tab customization content view.
 */
package com.twitter.feature.twitterblue.settings.tabcustomization.api

import kotlinx.serialization.Serializable

import unnamed.NavigationArgs

@Serializable
object TabCustomizationContentViewArgs : NavigationArgs
