/*
 * Serializable argument object that opens the Super Follows creator settings screen.
 */
package com.twitter.creator.impl.settings.superfollows

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
object SuperFollowsCreatorSettingsArgs : DmInboxContract
