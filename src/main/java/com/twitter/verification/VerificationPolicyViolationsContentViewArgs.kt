/*
 * A serializable singleton navigation argument that carries no data, so every use shares one
 * instance.
 */
package com.twitter.verification

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object VerificationPolicyViolationsContentViewArgs : NavigationArgs
