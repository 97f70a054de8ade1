/*
 * Defines a serializable, stateless singleton navigation argument for profile content.
 */
package com.twitter.creator.impl.profile

import kotlinx.serialization.Serializable

import unnamed.NavigationArgs

@Serializable
internal object ProfileContentViewArgs : NavigationArgs
