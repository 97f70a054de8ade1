/*
 * Serializable navigation arguments with no fields, declared as a single object.
 */
package com.twitter.onboarding.connect.tab

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object PeopleDiscoveryContentViewArgs : NavigationArgs
