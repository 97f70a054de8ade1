/*
 * A serializable singleton implementing DmInboxContract with no properties to serialize.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object SettingsSearchContentViewArgs : DmInboxContract
