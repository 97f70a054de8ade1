/*
 * A field-free serializable singleton implementing DmInboxContract, so every reference is the same
 * instance.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object ProxySettingsViewArgs : DmInboxContract
