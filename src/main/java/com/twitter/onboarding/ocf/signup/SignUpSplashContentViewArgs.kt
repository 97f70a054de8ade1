/*
 * Marker navigation arguments for the sign-up splash screen, carrying no data.
 */
package com.twitter.onboarding.ocf.signup

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object SignUpSplashContentViewArgs : NavigationArgs
