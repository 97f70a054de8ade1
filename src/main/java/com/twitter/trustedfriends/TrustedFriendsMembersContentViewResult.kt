/*
 * A serializable result that carries back only a restId, which has no default.
 */
package com.twitter.trustedfriends

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

@Serializable
class TrustedFriendsMembersContentViewResult(val restId: Long) : ContentViewResult
