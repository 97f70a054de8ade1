/*
 * Stateless serializable singleton arguments for opening the communities search view.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
object CommunitiesSearchContentViewArgs: DmInboxContract
