/*
 * A data-free serializable object implementing DmInboxContract.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object SettingsSearchResultsContentViewArgs : DmInboxContract
