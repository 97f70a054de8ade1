/*
 * JSON model of a trusted friends list; its generated mapper fills the two fields, and build turns
 * them into a TrustedFriendsList.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.TrustedFriendsList

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonTrustedFriendsList : NotificationUserModelBase<TrustedFriendsList>() {

    @JsonField(name = ["rest_id"])
    var restId: Long? = 0

    @JsonField
    var memberCount: Int? = 0

    override fun build(): TrustedFriendsList {
        // Missing keys keep the default 0, but a JSON null stored by the mapper makes !! throw
        // NullPointerException here.
        return TrustedFriendsList(restId!!, memberCount!!)
    }
}
