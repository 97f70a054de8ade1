/*
 * A serializable navigation target with no fields; CreatorMainViewModel uses it to open the info
 * screen.
 */
package com.twitter.creator.impl.info

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object InfoContentViewArgs : NavigationArgs
