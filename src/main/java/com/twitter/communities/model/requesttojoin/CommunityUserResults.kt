/*
 * Serializable wrapper holding one optional CommunityUserResult under the result property.
 */
package com.twitter.communities.model.requesttojoin

import kotlinx.serialization.Serializable

@Serializable
data class CommunityUserResults(val result: CommunityUserResult?)
