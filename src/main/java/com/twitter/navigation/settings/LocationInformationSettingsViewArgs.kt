/*
 * A serializable singleton DmInboxContract with no fields or state.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object LocationInformationSettingsViewArgs : DmInboxContract
