/*
 * Property-less serializable navigation arguments, declared as a singleton object.
 */
package com.twitter.navigation.subscriptions

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable object ManageAccountsActivityContentViewArgs : NavigationArgs
