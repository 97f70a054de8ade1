/*
 * A stateless serializable singleton that implements DmInboxContract and holds no data.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object MuteAndBlockActivityArgs : DmInboxContract
