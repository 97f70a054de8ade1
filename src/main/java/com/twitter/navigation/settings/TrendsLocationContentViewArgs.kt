/*
 * A serializable DmInboxContract singleton; one shared instance that carries no fields.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
public object TrendsLocationContentViewArgs : DmInboxContract
