/*
 * Stateless serializable singleton arguments for the community creation view, carrying no fields.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
object CommunityCreateContentViewArgs: DmInboxContract
