/*
 * Holds the parsed list and user payload of a successful member removal and builds the domain
 * result from them.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.TrustedFriendsList
import unnamed.TrustedFriendsListMembersResult
import unnamed.TrustedFriendsRemoveResult
import unnamed.TwitterRequest
import unnamed.getUser

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonTrustedFriendsListMemberRemoveSuccess : NotificationUserModelBase<TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveSuccess>() {
    @JsonField
    var trustedFriendsList: TrustedFriendsList? = null

    @JsonField
    var userResults: TwitterRequest? = null

    /**
     * Fails with a NullPointerException when "trusted_friends_list" was absent or null, or when
     * getUser yields null for the user payload; otherwise it wraps both in a
     * TrustedFriendsListMembersResult.
     */
    override fun build(): TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveSuccess {
        val list = this.trustedFriendsList!!
        val user = getUser(this.userResults)!!
        val result = TrustedFriendsListMembersResult(list, user)
        return TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveSuccess(result)
    }
}
