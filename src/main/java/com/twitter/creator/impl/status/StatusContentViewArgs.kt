/*
 * Serializable arguments choosing which status screen to show, defaulting to Empty.
 */
package com.twitter.creator.impl.status

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
data class StatusContentViewArgs(
    val screenType: StatusScreenType = StatusScreenType.Empty,
) : DmInboxContract
