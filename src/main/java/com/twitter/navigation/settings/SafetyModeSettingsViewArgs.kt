/*
 * A stateless serializable DmInboxContract singleton that takes no parameters.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object SafetyModeSettingsViewArgs : DmInboxContract
