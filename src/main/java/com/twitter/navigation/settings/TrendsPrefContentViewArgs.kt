/*
 * A serializable singleton DmInboxContract that holds no state.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object TrendsPrefContentViewArgs : DmInboxContract
