/*
 * JSON model for a rejected trusted friends member add; its generated mapper fills reason, and
 * build turns it into a TrustedFriendsAddResult.TrustedFriendsListMemberAddInvalid.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.FailureReason
import unnamed.ListAddErrors
import unnamed.NotificationUserModelBase
import unnamed.TrustedFriendsAddResult

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonTrustedFriendsListMemberAddInvalid : NotificationUserModelBase<TrustedFriendsAddResult.TrustedFriendsListMemberAddInvalid>() {

    /**
     * A missing reason key keeps FailureReason.UNKNOWN, so build() has a value even when the
     * response omits it.
     */
    @JsonField(typeConverter = ListAddErrors::class)
    var reason: FailureReason = FailureReason.UNKNOWN

    /**
     * The result receives the nested reason value rather than the FailureReason itself, including
     * when reason is still the UNKNOWN default.
     */
    override fun build(): TrustedFriendsAddResult.TrustedFriendsListMemberAddInvalid {
        return TrustedFriendsAddResult.TrustedFriendsListMemberAddInvalid(reason.reason)
    }
}
