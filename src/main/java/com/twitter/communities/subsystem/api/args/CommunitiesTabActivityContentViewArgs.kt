/*
 * Stateless serializable singleton arguments for the communities tab activity view, carrying no
 * fields.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
object CommunitiesTabActivityContentViewArgs : DmInboxContract
