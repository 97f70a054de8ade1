/*
 * Carries the list id and member count read from the JSON and wraps them into a
 * CreateListResult.Success.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.CreateListResult
import unnamed.NotificationUserModelBase
import unnamed.TrustedFriendsList

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonTrustedFriendsListSuccess : NotificationUserModelBase<CreateListResult.Success>() {
    @JsonField(name = ["rest_id"])
    var restId: Long? = 0

    @JsonField
    var memberCount: Int? = 0

    /**
     * Both fields start at 0, so missing keys give TrustedFriendsList(0, 0); only an explicit JSON
     * null makes the !! throw.
     */
    override fun build(): CreateListResult.Success {
        val list = TrustedFriendsList(this.restId!!, this.memberCount!!)
        return CreateListResult.Success(list)
    }
}
