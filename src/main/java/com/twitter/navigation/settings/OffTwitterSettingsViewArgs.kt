/*
 * A serializable object implementing DmInboxContract; it has nothing to configure.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object OffTwitterSettingsViewArgs : DmInboxContract
