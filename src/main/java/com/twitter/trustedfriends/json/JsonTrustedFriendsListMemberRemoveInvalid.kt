package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.InvalidReasonMap
import unnamed.NotificationUserModelBase
import unnamed.StatusReason
import unnamed.TrustedFriendsRemoveResult

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonTrustedFriendsListMemberRemoveInvalid : NotificationUserModelBase<TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveInvalid>() {
    /**
     * Defaults to StatusReason.UNKNOWN, so a response without "reason" still builds.
     * InvalidReasonMap handles the value in both directions.
     */
    @JsonField(typeConverter = InvalidReasonMap::class)
    var reason = StatusReason.UNKNOWN

    /**
     * Passes on only the inner reason value, not the StatusReason wrapper.
     */
    override fun build() = TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveInvalid(reason.reason)
}
